/*
 * Wraps a Logger into an HttpLoggingInterceptor: each get() reads the Logger from the provider and
 * passes it to NetworkModule.provideLoggingInterceptor through the static
 * provideLoggingInterceptor, keeping no interceptor between calls.
 */
package app.di.providers;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggingInterceptorFactory implements Factory {
    private final NetworkModule module;
    private final Provider provider;

    public LoggingInterceptorFactory(NetworkModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static LoggingInterceptorFactory create(NetworkModule module, Provider provider) {
        return new LoggingInterceptorFactory(module, provider);
    }
    public static HttpLoggingInterceptor provideLoggingInterceptor(NetworkModule module, HttpLoggingInterceptor.Logger logger) {
        // A null interceptor from the module raises NullPointerException rather than being
        // returned.
        return (HttpLoggingInterceptor) Preconditions.checkNotNullFromProvides(module.provideLoggingInterceptor(logger));
    }
    @Override
    public HttpLoggingInterceptor get() {
        return provideLoggingInterceptor(module, (HttpLoggingInterceptor.Logger) provider.get());
    }
}
