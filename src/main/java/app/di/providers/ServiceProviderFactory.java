/*
 * Holds only a static step that turns a Retrofit into a PlayIntegrityApi through
 * NetworkModule.providePlayIntegrityApi, failing with NullPointerException on a null result; being
 * abstract with no fields, it is used without an instance.
 */
package app.di.providers;

import retrofit2.Retrofit;

import app.integrity.PlayIntegrityApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ServiceProviderFactory implements Factory {
    public static PlayIntegrityApi provideService(NetworkModule module, Retrofit retrofit) {
        return (PlayIntegrityApi) Preconditions.checkNotNullFromProvides(module.providePlayIntegrityApi(retrofit));
    }
}
