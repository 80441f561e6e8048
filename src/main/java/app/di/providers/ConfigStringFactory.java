/*
 * Turns a SystemInformation into a String by way of NetworkModule.provideSystemInformationText,
 * reading the SystemInformation from the provider on every get() and keeping nothing between
 * calls.
 */
package app.di.providers;

import app.system.SystemInformation;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigStringFactory implements Factory {
    private final NetworkModule module;
    private final Provider provider;

    public ConfigStringFactory(NetworkModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ConfigStringFactory create(NetworkModule module, Provider provider) {
        return new ConfigStringFactory(module, provider);
    }
    public static String provideConfigString(NetworkModule module, SystemInformation systemInformation) {
        // checkNotNullFromProvides rejects a null text with NullPointerException, so callers can
        // use the String without a null check.
        return (String) Preconditions.checkNotNullFromProvides(module.provideSystemInformationText(systemInformation));
    }
    @Override
    public String get() {
        return provideConfigString(module, (SystemInformation) provider.get());
    }
}
