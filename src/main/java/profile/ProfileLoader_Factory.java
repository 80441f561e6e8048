/*
 * Builds PhoneNumberFormatter instances from a PhoneNumberUtil provider and an ApiService
 * provider. get resolves both providers on every call and passes them, in that order, through
 * newInstance to the constructor; create is how the graph obtains the factory.
 */
package profile;

import app.auth.ApiService;
import app.profile.PhoneNumberFormatter;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a PhoneNumberFormatter from its two providers; each get() asks them again for a new one.
 */
public final class ProfileLoader_Factory implements Factory {
    private final Provider phoneNumberUtilProvider;
    /**
     * Its value is cast to ApiService, the formatter's second argument; a provider of any other
     * type fails with ClassCastException at get.
     */
    private final Provider setupRepositoryProvider;

    public ProfileLoader_Factory(Provider phoneNumberUtilProvider, Provider setupRepositoryProvider) {
        this.phoneNumberUtilProvider = phoneNumberUtilProvider;
        this.setupRepositoryProvider = setupRepositoryProvider;
    }

    @Override
    public PhoneNumberFormatter get() {
        return newInstance((PhoneNumberUtil) phoneNumberUtilProvider.get(), (ApiService) setupRepositoryProvider.get());
    }

    public static ProfileLoader_Factory create(Provider phoneNumberUtilProvider, Provider setupRepositoryProvider) {
        return new ProfileLoader_Factory(phoneNumberUtilProvider, setupRepositoryProvider);
    }

    public static PhoneNumberFormatter newInstance(PhoneNumberUtil phoneNumberUtil, ApiService setupRepository) {
        return new PhoneNumberFormatter(phoneNumberUtil, setupRepository);
    }
}
