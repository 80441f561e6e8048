package devicesources;

/**
 * Graph-only: built by AudioDeviceSource_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class AudioDeviceSource {
    private final Object applicationContext;

    public AudioDeviceSource(Object applicationContext) {
        this.applicationContext = applicationContext;
    }
}
