/*
 * Builds a SentryTree around a SentryClient obtained from a single provider, creating a new tree
 * on every get() call.
 */
package app.di.factories;

import dagger.internal.Factory;
import io.sentry.SentryClient;

import javax.inject.Provider;

public final class ControllerFactory implements Factory {
    private final Provider provider;

    public ControllerFactory(Provider provider) {
        this.provider = provider;
    }

    public static ControllerFactory create(Provider provider) {
        return new ControllerFactory(provider);
    }

    public static SentryTree newInstance(SentryClient reportSender) {
        return new SentryTree(reportSender);
    }

    @Override
    public SentryTree get() {
        // The provider is read on each call, so each tree receives whatever client the binding
        // returns at that moment.
        return newInstance((SentryClient) this.provider.get());
    }
}
