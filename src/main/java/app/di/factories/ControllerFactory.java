package app.di.factories;

import Bg.Factory;
import sh.ReportSender;

import javax.inject.Provider;

public final class ControllerFactory implements Factory {
    private final Provider provider;

    public ControllerFactory(Provider provider) {
        this.provider = provider;
    }

    public static ControllerFactory create(Provider provider) {
        return new ControllerFactory(provider);
    }

    public static SentryTree newInstance(ReportSender reportSender) {
        return new SentryTree(reportSender);
    }

    @Override
    public SentryTree get() {
        // The provider is queried on every call, so each get() builds a new SentryTree.
        return newInstance((ReportSender) this.provider.get());
    }
}
