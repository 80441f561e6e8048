/*
 * Singleton Resource state with a null payload, shared through INSTANCE and never constructed
 * elsewhere.
 */
package app.state;

public final class IdleState extends Resource {

    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
        super(null);
    }
}
