/*
 * Dagger factory that wraps the MeetingsSource from its provider in a new NameLookupUseCase on
 * each get(). provideRepository does the same for a source the caller already has.
 */
package app.ui.meetings;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "CanBeFinal",
        "NonFinalStaticField"
})
public final class RepositoryProvider implements dagger.internal.Factory<NameLookupUseCase> {
    private final Provider<MeetingsSource> sourceProvider;

    public RepositoryProvider(Provider<MeetingsSource> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public NameLookupUseCase get() {
        // The source is resolved per call, so no NameLookupUseCase is reused across calls.
        return provideRepository(sourceProvider.get());
    }

    public static RepositoryProvider create(Provider<MeetingsSource> sourceProvider) {
        return new RepositoryProvider(sourceProvider);
    }

    public static NameLookupUseCase provideRepository(MeetingsSource source) {
        return new NameLookupUseCase(source);
    }
}
