/*
 * Dagger factory for EndpointScopedPrefs, the settings type that EndpointSettingsFactory takes.
 * Each get() pulls SharedPreferences and the EndpointHolder from their providers and builds a new
 * EndpointScopedPrefs through provideInstance, while newInstance only wraps the providers.
 */
package app.state2;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import ch.velsator.boardroom.core.endpoint.EndpointHolder;

import javax.inject.Provider;

public final class SettingsStoreFactory implements Factory<EndpointScopedPrefs> {

    private final Provider<SharedPreferences> preferencesProvider;

    private final Provider<EndpointHolder> endpointProvider;

    public SettingsStoreFactory(
            Provider<SharedPreferences> preferencesProvider,
            Provider<EndpointHolder> endpointProvider) {
        this.preferencesProvider = preferencesProvider;
        this.endpointProvider = endpointProvider;
    }

    @Override
    public EndpointScopedPrefs get() {
        return provideInstance(preferencesProvider.get(), endpointProvider.get());
    }

    public static SettingsStoreFactory newInstance(Provider<SharedPreferences> preferencesProvider, Provider<EndpointHolder> endpointProvider) {
        return new SettingsStoreFactory(preferencesProvider, endpointProvider);
    }

    /**
     * Bypasses the providers, so the preferences and endpoint the caller passes are used as given,
     * in a new object on each call.
     */
    public static EndpointScopedPrefs provideInstance(SharedPreferences preferences, EndpointHolder endpoint) {
        return new EndpointScopedPrefs(preferences, endpoint);
    }

}
