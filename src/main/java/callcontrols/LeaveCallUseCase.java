package callcontrols;

/**
 * Graph-only: built by LeaveCallUseCase_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class LeaveCallUseCase {
    private final Object initialState;

    public LeaveCallUseCase(Object initialState) {
        this.initialState = initialState;
    }
}
