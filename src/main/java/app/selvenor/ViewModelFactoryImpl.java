package app.selvenor;

import androidx.lifecycle.SavedStateHandle;
import app.schedulers.SchedulerProvider;
import assisted.AssistedFactory;

import javax.inject.Provider;

/**
 * Creates an ItemDetailViewModel on each call, taking fresh dependencies from the providers plus
 * the given saved-state handle.
 */
public final class ViewModelFactoryImpl implements AssistedFactory {
    private final Provider itemFactoryProvider;

    private final Provider loaderProvider;

    private final Provider schedulersProvider;

    public ViewModelFactoryImpl(Provider provider, Provider provider2, Provider provider3) {
        this.itemFactoryProvider = (Provider) checkNotNull(provider, 1);
        this.loaderProvider = (Provider) checkNotNull(provider2, 2);
        this.schedulersProvider = (Provider) checkNotNull(provider3, 3);
    }

    /**
     * argumentIndex is 1-based and goes into the message so the null argument can be identified.
     */
    private static Object checkNotNull(Object reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
                    + argumentIndex);
        }
        return reference;
    }

    @Override
    public ItemDetailViewModel create(SavedStateHandle savedStateHandle) {
        // Providers are read and checked on every call. Indices 1 to 3 match the constructor
        // order, and 4 is the saved-state handle.
        return new ItemDetailViewModel((MiriRaItemFactory) checkNotNull((MiriRaItemFactory) this.itemFactoryProvider.get(), 1), (MiriRaLoader) checkNotNull((MiriRaLoader) this.loaderProvider.get(), 2), (SchedulerProvider) checkNotNull((SchedulerProvider) this.schedulersProvider.get(), 3), (SavedStateHandle) checkNotNull(savedStateHandle, 4));
    }
}
