/*
 * Supplies FileSharingHelper instances from an application-context provider and a file-store
 * provider. create() stores both, and get() passes their values, uncast, to the Object-typed
 * constructor.
 */
package sharing;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new FileSharingHelper on every get() from the current values of its providers.
 */
public final class FileSharingHelperFactory implements Factory<FileSharingHelper> {
    private final Provider applicationContextProvider;
    private final Provider fileStoreProvider;

    public FileSharingHelperFactory(Provider applicationContextProvider, Provider fileStoreProvider) {
        this.applicationContextProvider = applicationContextProvider;
        this.fileStoreProvider = fileStoreProvider;
    }

    @Override
    public FileSharingHelper get() {
        // The constructor takes Object, so nothing checks the types here, and the two arguments
        // must keep this order.
        return new FileSharingHelper(applicationContextProvider.get(), fileStoreProvider.get());
    }

    public static FileSharingHelperFactory create(Provider applicationContextProvider, Provider fileStoreProvider) {
        return new FileSharingHelperFactory(applicationContextProvider, fileStoreProvider);
    }
}
