/*
 * Dagger factory for FlowStateStore: get() pulls one EndpointScopedPrefs and one Moshi JsonAdapter
 * from its providers and passes them to provideInstance, which builds a new store each time.
 * newInstance only wraps the two providers, and provideInstance serves callers that already hold
 * both values.
 */
package app.state2;

import dagger.internal.Factory;

import com.squareup.moshi.JsonAdapter;

import javax.inject.Provider;

public final class EndpointSettingsFactory implements Factory<FlowStateStore> {

    private final Provider<EndpointScopedPrefs> settingsProvider;

    /**
     * Raw JsonAdapter type, so nothing here checks which type the adapter converts.
     */
    private final Provider<JsonAdapter> adapterProvider;

    public EndpointSettingsFactory(
            Provider<EndpointScopedPrefs> settingsProvider,
            Provider<JsonAdapter> adapterProvider) {
        this.settingsProvider = settingsProvider;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public FlowStateStore get() {
        return provideInstance(settingsProvider.get(), adapterProvider.get());
    }

    public static EndpointSettingsFactory newInstance(Provider<EndpointScopedPrefs> settingsProvider, Provider<JsonAdapter> adapterProvider) {
        return new EndpointSettingsFactory(settingsProvider, adapterProvider);
    }

    public static FlowStateStore provideInstance(EndpointScopedPrefs settings, JsonAdapter adapter) {
        return new FlowStateStore(settings, adapter);
    }

}
