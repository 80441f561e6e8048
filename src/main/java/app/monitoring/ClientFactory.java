/*
 * Dagger factory that builds a new FlowLogger on each get() from the ReportSender its provider
 * supplies. newInstance builds one directly without a provider.
 */
package app.monitoring;

import dagger.internal.Factory;

import javax.inject.Provider;

import reporting.ReportSender;

public final class ClientFactory implements Factory {
    private final Provider provider;

    public ClientFactory(Provider provider) {
        this.provider = provider;
    }

    public static ClientFactory create(Provider provider) {
        return new ClientFactory(provider);
    }

    public static FlowLogger newInstance(ReportSender reportSender) {
        return new FlowLogger(reportSender);
    }

    @Override
    public FlowLogger get() {
        return newInstance((ReportSender) this.provider.get());
    }
}
