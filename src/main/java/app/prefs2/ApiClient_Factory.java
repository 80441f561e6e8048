package app.prefs2;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new ApiClient on every get() from the current values of its providers.
 */
public final class ApiClient_Factory implements Factory<ApiClient> {
    private final Provider apiServiceProvider;

    public ApiClient_Factory(Provider apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public ApiClient get() {
        return new ApiClient(apiServiceProvider.get());
    }

    public static ApiClient_Factory create(Provider apiServiceProvider) {
        return new ApiClient_Factory(apiServiceProvider);
    }
}
