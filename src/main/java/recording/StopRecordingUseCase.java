package recording;

/**
 * Graph-only: built by StopRecordingUseCase_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class StopRecordingUseCase {
    private final Object encryption;

    public StopRecordingUseCase(Object encryption) {
        this.encryption = encryption;
    }
}
