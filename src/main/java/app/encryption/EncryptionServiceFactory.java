/*
 * Supplies PinSetupViewModel instances to Dagger. get() takes one value from each of six stored
 * providers, casts it to the matching newInstance parameter and builds a new view model, so every
 * get() call asks the providers again. create wraps a set of providers in a new factory, while
 * newInstance builds the view model from ready values. Providers are stored without null checks,
 * so a null provider only shows up as a NullPointerException inside get().
 */
package app.encryption;

import kotlinx.coroutines.Deferred;
import dagger.internal.Factory;
import app.schedulers.SchedulerProvider;
import ch.velsator.boardroom.feature.encryption.usecases.PinQualityUseCase;
import app.keystore.LockAppUseCase;
import app.keystore.PasswordKeyDeriver;
import app.keystore.PasswordManager;

import ch.velsator.boardroom.feature.encryption.PinSetupViewModel;

import javax.inject.Provider;

public final class EncryptionServiceFactory implements Factory<PinSetupViewModel> {

    /**
     * Field names do not say what is supplied; the casts in get decide it, so keyStoreProvider
     * must supply a PasswordKeyDeriver and preferencesProvider a Deferred.
     */
    private final Provider keyStoreProvider;

    private final Provider cipherProvider;

    private final Provider keyGeneratorProvider;

    private final Provider sessionProvider;

    private final Provider preferencesProvider;

    private final Provider dispatcherProvider;

    public EncryptionServiceFactory(
            Provider keyStoreProvider,
            Provider cipherProvider,
            Provider keyGeneratorProvider,
            Provider sessionProvider,
            Provider preferencesProvider,
            Provider dispatcherProvider
    ) {
        this.keyStoreProvider = keyStoreProvider;
        this.cipherProvider = cipherProvider;
        this.keyGeneratorProvider = keyGeneratorProvider;
        this.sessionProvider = sessionProvider;
        this.preferencesProvider = preferencesProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Cast order must match the newInstance parameters; if two providers are swapped, the cast
     * fails with ClassCastException.
     */
    @Override
    public PinSetupViewModel get() {
        return newInstance(
                (PasswordKeyDeriver) keyStoreProvider.get(),
                (PasswordManager) cipherProvider.get(),
                (PinQualityUseCase) keyGeneratorProvider.get(),
                (LockAppUseCase) sessionProvider.get(),
                (Deferred) preferencesProvider.get(),
                (SchedulerProvider) dispatcherProvider.get()
        );
    }

    public static EncryptionServiceFactory create(
            Provider keyStoreProvider,
            Provider cipherProvider,
            Provider keyGeneratorProvider,
            Provider sessionProvider,
            Provider preferencesProvider,
            Provider dispatcherProvider
    ) {
        return new EncryptionServiceFactory(
                keyStoreProvider,
                cipherProvider,
                keyGeneratorProvider,
                sessionProvider,
                preferencesProvider,
                dispatcherProvider
        );
    }

    public static PinSetupViewModel newInstance(
            PasswordKeyDeriver keyStore,
            PasswordManager cipher,
            PinQualityUseCase keyGenerator,
            LockAppUseCase session,
            Deferred preferences,
            SchedulerProvider dispatcher
    ) {
        // Values pass through in the same order with no checks here.
        return new PinSetupViewModel(keyStore, cipher, keyGenerator, session, preferences, dispatcher);
    }

}
