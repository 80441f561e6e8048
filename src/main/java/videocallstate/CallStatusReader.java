package videocallstate;

/**
 * Graph-only: built by CallStatusReader_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class CallStatusReader {
    private final Object callState;

    public CallStatusReader(Object callState) {
        this.callState = callState;
    }
}
