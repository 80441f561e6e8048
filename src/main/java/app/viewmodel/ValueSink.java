package app.viewmodel;

public interface ValueSink {
    /**
     * Receives an untyped value, so callers must agree on its actual type.
     */
    void accept(Object obj);
}
