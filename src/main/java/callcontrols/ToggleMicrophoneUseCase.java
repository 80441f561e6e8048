package callcontrols;

/**
 * Graph-only: built by ToggleMicrophoneUseCase_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class ToggleMicrophoneUseCase {
    private final Object initialState;

    public ToggleMicrophoneUseCase(Object initialState) {
        this.initialState = initialState;
    }
}
