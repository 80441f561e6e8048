package app.di.providers;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Has no dependencies beyond the module; every get() calls provideHttpLogger again.
 */
public final class LoggerFactory implements Bg.e_2 {
    private final NetworkModule module;

    public LoggerFactory(NetworkModule module) {
        this.module = module;
    }

    public static LoggerFactory create(NetworkModule module) {
        return new LoggerFactory(module);
    }
    public static HttpLoggingInterceptor.Logger provideLogger(NetworkModule module) {
        return (HttpLoggingInterceptor.Logger) Bg.i_2.d(module.provideHttpLogger());
    }
    @Override
    public HttpLoggingInterceptor.Logger get() {
        return provideLogger(module);
    }
}
