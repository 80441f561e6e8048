/*
 * Builds a PinEntryViewModel for a given SavedStateHandle from eleven stored providers. The
 * constructor null-checks each provider once. Each create call then calls get() on every provider
 * again, casts each result to the matching view model parameter type and null-checks it, with the
 * handle checked as argument 12. A null provider or a null provided value throws
 * NullPointerException carrying that argument's index.
 */
package app.encryption;

import app.analytics.EventTracker;
import app.auth2.AuthStateManager;
import kotlinx.coroutines.Deferred;
import app.schedulers.SchedulerProvider;
import app.keystore.LockAppUseCase;
import app.keystore.PasswordKeyDeriver;
import app.keystore.PasswordManager;
import app.biometric.BiometricDelegate;
import assisted.AssistedFactory;
import app.security.AppWiper;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import ch.velsator.boardroom.feature.encryption.PinEntryViewModel;

import javax.inject.Provider;

public final class EncryptionClientFactory implements AssistedFactory {

    /**
     * Field names do not say what each provider supplies; the casts in create decide it, so
     * cipherProvider must supply a PasswordManager and cryptoProvider a Deferred.
     */
    private final Provider encryptionServiceProvider;

    private final Provider keyGeneratorProvider;

    private final Provider cipherProvider;

    private final Provider encryptionHelperProvider;

    private final Provider keyManagerProvider;

    private final Provider preferencesProvider;

    private final Provider tokenStoreProvider;

    private final Provider sessionStoreProvider;

    private final Provider cryptoProvider;

    private final Provider sharedPreferencesProvider;

    private final Provider dispatcherProvider;

    public EncryptionClientFactory(
            Provider encryptionService,
            Provider keyGenerator,
            Provider cipher,
            Provider encryptionHelper,
            Provider keyManager,
            Provider preferences,
            Provider tokenStore,
            Provider sessionStore,
            Provider crypto,
            Provider sharedPreferences,
            Provider dispatcher
    ) {
        // Indices follow constructor order, so an error with index 3 points at the cipher argument
        // and index 11 at dispatcher.
        this.encryptionServiceProvider = (Provider) requireNonNull(encryptionService, 1);
        this.keyGeneratorProvider = (Provider) requireNonNull(keyGenerator, 2);
        this.cipherProvider = (Provider) requireNonNull(cipher, 3);
        this.encryptionHelperProvider = (Provider) requireNonNull(encryptionHelper, 4);
        this.keyManagerProvider = (Provider) requireNonNull(keyManager, 5);
        this.preferencesProvider = (Provider) requireNonNull(preferences, 6);
        this.tokenStoreProvider = (Provider) requireNonNull(tokenStore, 7);
        this.sessionStoreProvider = (Provider) requireNonNull(sessionStore, 8);
        this.cryptoProvider = (Provider) requireNonNull(crypto, 9);
        this.sharedPreferencesProvider = (Provider) requireNonNull(sharedPreferences, 10);
        this.dispatcherProvider = (Provider) requireNonNull(dispatcher, 11);
    }

    // Rejects a null argument, reporting its 1-based position.
    private static Object requireNonNull(Object value, int index) {
        if (value == null) {
            // The same index scheme serves both the constructor, indices 1 to 11, and create,
            // indices 1 to 12.
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
                    + index);
        }
        return value;
    }

    /**
     * Each provider result is cast before its null check, so a provider of the wrong type fails
     * with ClassCastException rather than a null report. Because get() runs on every call, whether
     * view models share instances depends on the providers.
     */
    @Override
    public PinEntryViewModel create(SavedStateHandle handle) {
        return new PinEntryViewModel(
                (EncryptionService) requireNonNull((EncryptionService) encryptionServiceProvider.get(), 1),
                (PasswordKeyDeriver) requireNonNull((PasswordKeyDeriver) keyGeneratorProvider.get(), 2),
                (PasswordManager) requireNonNull((PasswordManager) cipherProvider.get(), 3),
                (AppWiper) requireNonNull((AppWiper) encryptionHelperProvider.get(), 4),
                (LockAppUseCase) requireNonNull((LockAppUseCase) keyManagerProvider.get(), 5),
                (AuthStateManager) requireNonNull((AuthStateManager) preferencesProvider.get(), 6),
                (BiometricDelegate) requireNonNull((BiometricDelegate) tokenStoreProvider.get(), 7),
                (EventTracker) requireNonNull((EventTracker) sessionStoreProvider.get(), 8),
                (Deferred) requireNonNull((Deferred) cryptoProvider.get(), 9),
                (SharedPreferences) requireNonNull((SharedPreferences) sharedPreferencesProvider.get(), 10),
                (SchedulerProvider) requireNonNull((SchedulerProvider) dispatcherProvider.get(), 11),
                (SavedStateHandle) requireNonNull(handle, 12)
        );
    }

}
