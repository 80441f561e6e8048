package audioroute;

/**
 * Graph-only: built by AudioRouteController_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class AudioRouteController {
    private final Object audioDeviceSource;

    public AudioRouteController(Object audioDeviceSource) {
        this.audioDeviceSource = audioDeviceSource;
    }
}
