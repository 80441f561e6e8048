package app.di.providers;

import java.util.Map;

import javax.inject.Provider;

/**
 * The provider must supply a Map. get() resolves it on every call, then hands it to provideMoshi.
 */
public final class MoshiFactory implements Bg.e_2 {
    private final NetworkModule module;
    private final Provider provider;

    public MoshiFactory(NetworkModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static MoshiFactory create(NetworkModule module, Provider provider) {
        return new MoshiFactory(module, provider);
    }
    public static com.squareup.moshi.l_2 provideMoshi(NetworkModule module, Map map) {
        return (com.squareup.moshi.l_2) Bg.i_2.d(module.provideMoshi(map));
    }
    @Override
    public com.squareup.moshi.l_2 get() {
        return provideMoshi(module, (Map) provider.get());
    }
}
