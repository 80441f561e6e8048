package devicesources;

/**
 * Graph-only: built by NetworkQualitySource_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class NetworkQualitySource {
    private final Object connectivity;

    public NetworkQualitySource(Object connectivity) {
        this.connectivity = connectivity;
    }
}
