/*
 * A raw-typed factory for SocketPayloadParser. It stores one provider, and each get() takes a
 * Moshi from it and passes it to newInstance.
 */
package app.socket2;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a SocketPayloadParser from its provider; each get() asks them again for a new one.
 */
public final class SocketPayloadParser_Factory implements Factory {
    private final Provider moshiProvider;

    public SocketPayloadParser_Factory(Provider moshiProvider) {
        this.moshiProvider = moshiProvider;
    }

    @Override
    public app.socket2.SocketPayloadParser get() {
        // The cast to Moshi is checked only when get() runs, because the provider has no type
        // argument.
        return newInstance((com.squareup.moshi.Moshi) moshiProvider.get());
    }

    public static SocketPayloadParser_Factory create(Provider moshiProvider) {
        return new SocketPayloadParser_Factory(moshiProvider);
    }

    public static app.socket2.SocketPayloadParser newInstance(com.squareup.moshi.Moshi moshi) {
        return new app.socket2.SocketPayloadParser(moshi);
    }
}
