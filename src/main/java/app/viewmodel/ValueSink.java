package app.viewmodel;

/**
 * An Observer whose changes arrive through accept.
 */
public interface ValueSink<T> extends androidx.lifecycle.Observer<T> {
    /**
     * Receives each new value of the observed data.
     */
    void accept(T obj);

    @Override
    default void onChanged(T value) {
        accept(value);
    }
}
