package callcontrols;

/**
 * Graph-only: built by SwitchAudioRouteUseCase_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class SwitchAudioRouteUseCase {
    private final Object initialState;
    private final Object dispatchers;

    public SwitchAudioRouteUseCase(Object initialState, Object dispatchers) {
        this.initialState = initialState;
        this.dispatchers = dispatchers;
    }
}
