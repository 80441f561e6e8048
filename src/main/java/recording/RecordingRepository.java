package recording;

/**
 * Graph-only: built by RecordingRepository_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class RecordingRepository {
    private final Object encryption;
    private final Object document;
    private final Object recordingStateSource;
    private final Object encryption2;

    public RecordingRepository(Object encryption, Object document, Object recordingStateSource, Object encryption2) {
        this.encryption = encryption;
        this.document = document;
        this.recordingStateSource = recordingStateSource;
        this.encryption2 = encryption2;
    }
}
