/*
 * Turns eight providers into a CommentsViewModel. get() reads each provider once, casts the raw
 * value to the parameter type at its position and passes all eight to newInstance, which calls the
 * constructor. create() is the static way to build the factory, and newInstance lets a caller that
 * already holds the dependencies skip the providers. The class implements the raw Factory type, so
 * get() can narrow its return type to CommentsViewModel.
 */
package comments;

import app.analytics.EventTracker;
import app.comments2.CommentSentryReporter;
import app.comments2.SyncMeetingComments;
import app.network.auth.FailureMapper;
import app.schedulers.SchedulerProvider;
import ch.velsator.boardroom.feature.comments.CommentsViewModel;
import ch.velsator.boardroom.feature.comments.SyncCommentThreadState;
import dagger.internal.Factory;
import javax.inject.Provider;
import reactions.CommentReactions;
import sync.api.service.BoardroomService;

/**
 * Builds a CommentsViewModel from its providers; each get() asks them again for a new one.
 */
public final class CommentsViewModel_Factory implements Factory {
    /**
     * The fields are raw Provider types; the type each must supply is fixed only by its cast in
     * get().
     */
    private final Provider serviceProvider;
    private final Provider apiErrorHandlerProvider;
    private final Provider analyticsProvider;
    private final Provider sentryReportProvider;
    private final Provider refreshCommentsProvider;
    private final Provider threadStateProvider;
    private final Provider commentReactionsProvider;
    private final Provider dispatchersProviderProvider;

    public CommentsViewModel_Factory(Provider serviceProvider, Provider apiErrorHandlerProvider, Provider analyticsProvider, Provider sentryReportProvider, Provider refreshCommentsProvider, Provider threadStateProvider, Provider commentReactionsProvider, Provider dispatchersProviderProvider) {
        this.serviceProvider = serviceProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
        this.analyticsProvider = analyticsProvider;
        this.sentryReportProvider = sentryReportProvider;
        this.refreshCommentsProvider = refreshCommentsProvider;
        this.threadStateProvider = threadStateProvider;
        this.commentReactionsProvider = commentReactionsProvider;
        this.dispatchersProviderProvider = dispatchersProviderProvider;
    }

    @Override
    public CommentsViewModel get() {
        // Each cast is checked only at run time, so a provider that yields another type fails here
        // with ClassCastException before the constructor runs. Providers are asked left to right:
        // the service provider first and the dispatchers provider last.
        return newInstance((BoardroomService) serviceProvider.get(), (FailureMapper) apiErrorHandlerProvider.get(), (EventTracker) analyticsProvider.get(), (CommentSentryReporter) sentryReportProvider.get(), (SyncMeetingComments) refreshCommentsProvider.get(), (SyncCommentThreadState) threadStateProvider.get(), (CommentReactions) commentReactionsProvider.get(), (SchedulerProvider) dispatchersProviderProvider.get());
    }

    /**
     * Calls none of the providers; it only stores them.
     */
    public static CommentsViewModel_Factory create(Provider serviceProvider, Provider apiErrorHandlerProvider, Provider analyticsProvider, Provider sentryReportProvider, Provider refreshCommentsProvider, Provider threadStateProvider, Provider commentReactionsProvider, Provider dispatchersProviderProvider) {
        return new CommentsViewModel_Factory(serviceProvider, apiErrorHandlerProvider, analyticsProvider, sentryReportProvider, refreshCommentsProvider, threadStateProvider, commentReactionsProvider, dispatchersProviderProvider);
    }

    /**
     * The argument order must match the CommentsViewModel constructor exactly, because the values
     * are passed through unchanged.
     */
    public static CommentsViewModel newInstance(BoardroomService service, FailureMapper apiErrorHandler, EventTracker analytics, CommentSentryReporter sentryReport, SyncMeetingComments refreshComments, SyncCommentThreadState threadState, CommentReactions commentReactions, SchedulerProvider dispatchersProvider) {
        return new CommentsViewModel(service, apiErrorHandler, analytics, sentryReport, refreshComments, threadState, commentReactions, dispatchersProvider);
    }
}
