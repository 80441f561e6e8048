/*
 * Supplies AccountSettingsRepository to the dependency graph. On each get() it reads the
 * user-preferences provider and then the login provider, and passes both to the repository's
 * constructor.
 */
package accountsettings;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new AccountSettingsRepository on every get() from the current values of its providers.
 */
public final class AccountSettingsRepository_Factory implements Factory<AccountSettingsRepository> {
    private final Provider userPreferencesProvider;
    private final Provider loginProvider;

    public AccountSettingsRepository_Factory(Provider userPreferencesProvider, Provider loginProvider) {
        this.userPreferencesProvider = userPreferencesProvider;
        this.loginProvider = loginProvider;
    }

    @Override
    public AccountSettingsRepository get() {
        return new AccountSettingsRepository(userPreferencesProvider.get(), loginProvider.get());
    }

    /**
     * Static twin of the constructor: each call makes a new factory, and the providers are not
     * checked for null until get() runs.
     */
    public static AccountSettingsRepository_Factory create(Provider userPreferencesProvider, Provider loginProvider) {
        return new AccountSettingsRepository_Factory(userPreferencesProvider, loginProvider);
    }
}
