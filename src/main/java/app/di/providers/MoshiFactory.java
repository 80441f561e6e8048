/*
 * Produces a Moshi by passing a Map, read from the provider on each get(), to
 * NetworkModule.provideMoshi; the Map is passed on unchecked and untyped, and no Moshi is kept
 * between calls.
 */
package app.di.providers;

import java.util.Map;

import javax.inject.Provider;
import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoshiFactory implements Factory {
    private final NetworkModule module;
    private final Provider provider;

    public MoshiFactory(NetworkModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static MoshiFactory create(NetworkModule module, Provider provider) {
        return new MoshiFactory(module, provider);
    }
    public static Moshi provideMoshi(NetworkModule module, Map map) {
        // checkNotNullFromProvides throws NullPointerException if provideMoshi returns null.
        return (Moshi) Preconditions.checkNotNullFromProvides(module.provideMoshi(map));
    }
    @Override
    public Moshi get() {
        return provideMoshi(module, (Map) provider.get());
    }
}
