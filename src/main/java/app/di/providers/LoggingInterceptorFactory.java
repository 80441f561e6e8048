package app.di.providers;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * get() fetches the Logger from the provider each time. Caching, if any, belongs to that provider.
 */
public final class LoggingInterceptorFactory implements Bg.e_2 {
    private final NetworkModule module;
    private final Provider provider;

    public LoggingInterceptorFactory(NetworkModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static LoggingInterceptorFactory create(NetworkModule module, Provider provider) {
        return new LoggingInterceptorFactory(module, provider);
    }
    /**
     * The cast fails with ClassCastException if the module returns another type.
     */
    public static HttpLoggingInterceptor provideLoggingInterceptor(NetworkModule module, HttpLoggingInterceptor.Logger logger) {
        return (HttpLoggingInterceptor) Bg.i_2.d(module.provideLoggingInterceptor(logger));
    }
    @Override
    public HttpLoggingInterceptor get() {
        return provideLoggingInterceptor(module, (HttpLoggingInterceptor.Logger) provider.get());
    }
}
