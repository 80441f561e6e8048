package callcontrols;

/**
 * Graph-only: built by JoinCallUseCase_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class JoinCallUseCase {
    private final Object initialState;

    public JoinCallUseCase(Object initialState) {
        this.initialState = initialState;
    }
}
