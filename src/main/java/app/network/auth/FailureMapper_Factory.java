/*
 * Supplies FailureMapper instances built from a Moshi. get() fetches the Moshi from its provider
 * each time and hands it to newInstance. create does the same as the constructor.
 */
package app.network.auth;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new FailureMapper on every get() from the current values of its providers.
 */
public final class FailureMapper_Factory implements Factory<FailureMapper> {
    private final Provider<Moshi> moshiProvider;

    public FailureMapper_Factory(Provider<Moshi> moshiProvider) {
        this.moshiProvider = moshiProvider;
    }

    @Override
    public FailureMapper get() {
        return newInstance(moshiProvider.get());
    }

    public static FailureMapper_Factory create(Provider<Moshi> moshiProvider) {
        return new FailureMapper_Factory(moshiProvider);
    }

    public static FailureMapper newInstance(Moshi moshi) {
        return new FailureMapper(moshi);
    }
}
