/*
 * Builds a SystemInformation from an Android Context: get() reads the Context from the provider
 * and passes it to NetworkModule.provideSystemInformation through the static
 * provideContextService. Nothing is cached, so each get() asks the module again.
 */
package app.di.providers;

import app.system.SystemInformation;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextServiceFactory implements Factory {
    private final NetworkModule module;
    private final Provider provider;

    public ContextServiceFactory(NetworkModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ContextServiceFactory create(NetworkModule module, Provider provider) {
        return new ContextServiceFactory(module, provider);
    }
    public static SystemInformation provideContextService(NetworkModule module, Context context) {
        return (SystemInformation) Preconditions.checkNotNullFromProvides(module.provideSystemInformation(context));
    }
    @Override
    public SystemInformation get() {
        // A provider wired to a non-Context value fails here with ClassCastException at the cast.
        return provideContextService(module, (Context) provider.get());
    }
}
