package app.selvenor;

import app.network.auth.FailureMapper;
import app.mirira.history.MiriRaFetcher;

import javax.inject.Provider;

/**
 * Creates a new MiriRaLoader on each get call.
 */
public final class PairFactory implements dagger.internal.Factory {
    private final Provider fetcherProvider;

    private final Provider failureMapperProvider;

    /**
     * The first provider must supply a MiriRaFetcher and the second a FailureMapper,
     * since get casts to these types.
     */
    public PairFactory(Provider provider, Provider provider2) {
        fetcherProvider = provider;
        failureMapperProvider = provider2;
    }

    public static PairFactory create(Provider provider, Provider provider2) {
        return new PairFactory(provider, provider2);
    }

    public static MiriRaLoader newInstance(MiriRaFetcher miriRaFetcher, FailureMapper failureMapper) {
        return new MiriRaLoader(miriRaFetcher, failureMapper);
    }

    @Override
    public MiriRaLoader get() {
        return newInstance((MiriRaFetcher) fetcherProvider.get(), (FailureMapper) failureMapperProvider.get());
    }
}
