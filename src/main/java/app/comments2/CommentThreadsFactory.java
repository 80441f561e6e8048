/*
 * Dagger Factory that builds a CommentSentryReporter from a scheduler provider and a ReportSender
 * provider, resolving both on each get() call.
 */
package app.comments2;

import dagger.internal.Factory;

import app.schedulers.SchedulerProvider;

import javax.inject.Provider;

import reporting.ReportSender;

public final class CommentThreadsFactory implements Factory {
    private final Provider sourceProvider;
    private final Provider schedulerProvider;

    public CommentThreadsFactory(Provider schedulerProvider, Provider sourceProvider) {
        this.schedulerProvider = schedulerProvider;
        this.sourceProvider = sourceProvider;
    }

    public static CommentThreadsFactory create(Provider schedulerProvider, Provider sourceProvider) {
        return new CommentThreadsFactory(schedulerProvider, sourceProvider);
    }

    public static CommentSentryReporter newInstance(SchedulerProvider schedulerProvider, ReportSender sender) {
        return new CommentSentryReporter(schedulerProvider, sender);
    }

    @Override
    public CommentSentryReporter get() {
        // sourceProvider must yield the ReportSender; the arguments follow constructor order,
        // scheduler first.
        return newInstance((SchedulerProvider) this.schedulerProvider.get(), (ReportSender) this.sourceProvider.get());
    }
}
