/*
 * Builds SocketConnectionConfig objects for dependency injection. The two string providers are
 * kept from construction, and each get call reads both providers again and passes their values to
 * newInstance, so every call yields a new config.
 */
package app.socket;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionFactory implements Factory {

    private final Provider<String> keyProvider;
    private final Provider<String> valueProvider;

    public SessionFactory(Provider<String> keyProvider,
                           Provider<String> valueProvider) {
        this.keyProvider = keyProvider;
        this.valueProvider = valueProvider;
    }

    public static SessionFactory create(Provider<String> keyProvider,
                                         Provider<String> valueProvider) {
        return new SessionFactory(
                keyProvider,
                valueProvider
        );
    }

    public static SocketConnectionConfig newInstance(String key, String value) {
        return new SocketConnectionConfig(key, value);
    }

    @Override
    public SocketConnectionConfig get() {
        // The key provider is read first and then the value provider. Both are String, so swapping
        // them would still compile but would build a wrong config.
        return newInstance(
                keyProvider.get(),
                valueProvider.get()
        );
    }
}
