/*
 * Supplies an HttpLoggingInterceptor.Logger straight from NetworkModule.provideHttpLogger; with no
 * inputs it holds only the module, and each get() calls that method again.
 */
package app.di.providers;

import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggerFactory implements Factory {
    private final NetworkModule module;

    public LoggerFactory(NetworkModule module) {
        this.module = module;
    }

    public static LoggerFactory create(NetworkModule module) {
        return new LoggerFactory(module);
    }
    public static HttpLoggingInterceptor.Logger provideLogger(NetworkModule module) {
        // A null Logger from the module throws NullPointerException here.
        return (HttpLoggingInterceptor.Logger) Preconditions.checkNotNullFromProvides(module.provideHttpLogger());
    }
    @Override
    public HttpLoggingInterceptor.Logger get() {
        return provideLogger(module);
    }
}
