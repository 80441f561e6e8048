package recording;

/**
 * Graph-only: built by PauseRecordingUseCase_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class PauseRecordingUseCase {
    private final Object encryption;

    public PauseRecordingUseCase(Object encryption) {
        this.encryption = encryption;
    }
}
