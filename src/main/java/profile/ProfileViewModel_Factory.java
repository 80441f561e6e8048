/*
 * Builds ProfileViewModel instances from nine raw providers. get pulls one value from each
 * provider, casts it to the matching constructor parameter type and passes all nine through
 * newInstance. create is the graph's way to build the factory, and newInstance serves callers that
 * already hold resolved values.
 */
package profile;

import app.auth.ApiService;
import app.comments2.CommentsRemoteSource;
import app.coroutines.CoroutineRunner;
import app.crypto2.Cryptor2;
import app.document.storage.DocumentStorage;
import app.profile.PhoneNumberFormatter;
import app.profile.ProfileRepository;
import app.profile.UserProfileUpdater;
import app.schedulers.SchedulerProvider;
import ch.velsator.boardroom.feature.profile.ProfileViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ProfileViewModel from its providers; each get() asks them again for a new one.
 */
public final class ProfileViewModel_Factory implements Factory {
    /**
     * Several field names differ from the types their values are cast to. This provider's value
     * becomes an ApiService, memberRepositoryProvider's a CommentsRemoteSource,
     * phoneDataFetchProvider's a PhoneNumberFormatter, fileManagerProvider's a DocumentStorage and
     * setLocaleProvider's a CoroutineRunner.
     */
    private final Provider setupRepositoryProvider;
    private final Provider profileRepositoryProvider;
    private final Provider memberRepositoryProvider;
    private final Provider phoneDataFetchProvider;
    private final Provider cryptorProvider;
    private final Provider fileManagerProvider;
    private final Provider updateProfileProvider;
    private final Provider setLocaleProvider;
    private final Provider dispatchersProviderProvider;

    /**
     * Only stores the providers; none of them is called until get, so building the factory creates
     * no dependencies.
     */
    public ProfileViewModel_Factory(Provider setupRepositoryProvider, Provider profileRepositoryProvider, Provider memberRepositoryProvider, Provider phoneDataFetchProvider, Provider cryptorProvider, Provider fileManagerProvider, Provider updateProfileProvider, Provider setLocaleProvider, Provider dispatchersProviderProvider) {
        this.setupRepositoryProvider = setupRepositoryProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.memberRepositoryProvider = memberRepositoryProvider;
        this.phoneDataFetchProvider = phoneDataFetchProvider;
        this.cryptorProvider = cryptorProvider;
        this.fileManagerProvider = fileManagerProvider;
        this.updateProfileProvider = updateProfileProvider;
        this.setLocaleProvider = setLocaleProvider;
        this.dispatchersProviderProvider = dispatchersProviderProvider;
    }

    @Override
    public ProfileViewModel get() {
        // Each cast depends on the provider's position, and a provider bound to another type
        // throws ClassCastException here, before the constructor runs. Every call builds a fresh
        // view model with fresh values from all nine providers.
        return newInstance((ApiService) setupRepositoryProvider.get(), (ProfileRepository) profileRepositoryProvider.get(), (CommentsRemoteSource) memberRepositoryProvider.get(), (PhoneNumberFormatter) phoneDataFetchProvider.get(), (Cryptor2) cryptorProvider.get(), (DocumentStorage) fileManagerProvider.get(), (UserProfileUpdater) updateProfileProvider.get(), (CoroutineRunner) setLocaleProvider.get(), (SchedulerProvider) dispatchersProviderProvider.get());
    }

    public static ProfileViewModel_Factory create(Provider setupRepositoryProvider, Provider profileRepositoryProvider, Provider memberRepositoryProvider, Provider phoneDataFetchProvider, Provider cryptorProvider, Provider fileManagerProvider, Provider updateProfileProvider, Provider setLocaleProvider, Provider dispatchersProviderProvider) {
        return new ProfileViewModel_Factory(setupRepositoryProvider, profileRepositoryProvider, memberRepositoryProvider, phoneDataFetchProvider, cryptorProvider, fileManagerProvider, updateProfileProvider, setLocaleProvider, dispatchersProviderProvider);
    }

    /**
     * Passes the arguments straight to the constructor in the same order, with no casts or null
     * checks.
     */
    public static ProfileViewModel newInstance(ApiService setupRepository, ProfileRepository profileRepository, CommentsRemoteSource memberRepository, PhoneNumberFormatter phoneDataFetch, Cryptor2 cryptor, DocumentStorage fileManager, UserProfileUpdater updateProfile, CoroutineRunner setLocale, SchedulerProvider dispatchersProvider) {
        return new ProfileViewModel(setupRepository, profileRepository, memberRepository, phoneDataFetch, cryptor, fileManager, updateProfile, setLocale, dispatchersProvider);
    }
}
