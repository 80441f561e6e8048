/*
 * Dagger factory that builds an ActionTargetBase from a DocumentStorage. get resolves the stored
 * Provider on each call and passes the storage to newInstance. create and newInstance are static
 * entry points, so a caller that already holds a storage can skip the provider.
 */
package di.factory;

import app.document.storage.DocumentStorage;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class DataSourceFactory implements Factory {
    private final Provider documentStorageProvider;

    public DataSourceFactory(Provider documentStorageProvider) {
        this.documentStorageProvider = documentStorageProvider;
    }

    @Override
    public ActionTargetBase get() {
        return newInstance((DocumentStorage) this.documentStorageProvider.get());
    }

    public static DataSourceFactory create(Provider documentStorageProvider) {
        return new DataSourceFactory(documentStorageProvider);
    }

    public static ActionTargetBase newInstance(DocumentStorage documentStorage) {
        return new ActionTargetBase(documentStorage);
    }
}
