package app.di.providers;

import Gl.y_2;

import app.integrity.PlayIntegrityApi;

/**
 * Abstract and without get(), so only the static method is usable.
 */
public abstract class ServiceProviderFactory implements Bg.e_2 {
    public static PlayIntegrityApi provideService(NetworkModule module, y_2 retrofit) {
        return (PlayIntegrityApi) Bg.i_2.d(module.providePlayIntegrityApi(retrofit));
    }
}
