/*
 * Singleton Resource state with a null payload. INSTANCE is its only instance, because the
 * constructor is private.
 */
package app.state;

public final class DoneState extends Resource {

    public static final DoneState INSTANCE = new DoneState();

    private DoneState() {
        super(null);
    }
}
