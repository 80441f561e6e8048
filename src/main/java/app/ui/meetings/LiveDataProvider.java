/*
 * Dagger factory producing a new ValueLookupUseCase around the MeetingsSource its provider
 * returns, resolved again on every get(). provideLiveData does the same for a source already at
 * hand.
 */
package app.ui.meetings;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "CanBeFinal",
        "NonFinalStaticField"
})
public final class LiveDataProvider implements dagger.internal.Factory<ValueLookupUseCase> {
    private final Provider<MeetingsSource> sourceProvider;

    public LiveDataProvider(Provider<MeetingsSource> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public ValueLookupUseCase get() {
        return provideLiveData(sourceProvider.get());
    }

    public static LiveDataProvider create(Provider<MeetingsSource> sourceProvider) {
        return new LiveDataProvider(sourceProvider);
    }

    public static ValueLookupUseCase provideLiveData(MeetingsSource source) {
        return new ValueLookupUseCase(source);
    }
}
