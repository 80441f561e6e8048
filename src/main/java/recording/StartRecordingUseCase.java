package recording;

/**
 * Graph-only: built by StartRecordingUseCase_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class StartRecordingUseCase {
    private final Object encryption;

    public StartRecordingUseCase(Object encryption) {
        this.encryption = encryption;
    }
}
