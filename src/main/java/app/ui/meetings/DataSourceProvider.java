/*
 * Dagger factory that wraps the MeetingsSource returned by its provider in a new
 * ProfileLookupUseCase on each get(). The static provideDataSource does the same for a source the
 * caller already holds.
 */
package app.ui.meetings;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "CanBeFinal",
        "NonFinalStaticField"
})
public final class DataSourceProvider implements dagger.internal.Factory<ProfileLookupUseCase> {
    private final Provider<MeetingsSource> sourceProvider;

    public DataSourceProvider(Provider<MeetingsSource> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public ProfileLookupUseCase get() {
        // The source is resolved at call time, so every result is a separate use case built on the
        // provider's current value.
        return provideDataSource(sourceProvider.get());
    }

    public static DataSourceProvider create(Provider<MeetingsSource> sourceProvider) {
        return new DataSourceProvider(sourceProvider);
    }

    public static ProfileLookupUseCase provideDataSource(MeetingsSource source) {
        return new ProfileLookupUseCase(source);
    }
}
