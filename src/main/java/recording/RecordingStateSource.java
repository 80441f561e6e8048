package recording;

/**
 * Graph-only: built by RecordingStateSource_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class RecordingStateSource {
    private final Object encryption;

    public RecordingStateSource(Object encryption) {
        this.encryption = encryption;
    }
}
