package callcontrols;

/**
 * Graph-only: built by ToggleCameraUseCase_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class ToggleCameraUseCase {
    private final Object initialState;

    public ToggleCameraUseCase(Object initialState) {
        this.initialState = initialState;
    }
}
