/*
 * Creates StateObserver objects, each from the RoomListRepository its provider returns.
 */
package documents;

import app.data.RoomListRepository;
import app.state3.StateObserver;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a StateObserver from its providers; each get() asks them again for a new one.
 */
public final class DocumentOpener_Factory implements Factory {
    private final Provider repositoryProvider;

    public DocumentOpener_Factory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public StateObserver get() {
        // The cast turns the untyped provider value into a RoomListRepository; any other type
        // fails here with ClassCastException on every call.
        return newInstance((RoomListRepository) repositoryProvider.get());
    }

    public static DocumentOpener_Factory create(Provider repositoryProvider) {
        return new DocumentOpener_Factory(repositoryProvider);
    }

    /**
     * Takes the repository directly and skips the provider.
     */
    public static StateObserver newInstance(RoomListRepository repository) {
        return new StateObserver(repository);
    }
}
