/*
 * Dagger factory for ElnoLorWorker2. The constructor or create() only stores six providers and
 * asks nothing of them. Each get() draws one value from every provider and passes all six through
 * newInstance to the worker's constructor. Whether those values are shared or fresh depends on
 * each provider's own scope, not on this class. Nothing is cached between calls, so every worker
 * gets its own set of arguments.
 */
package app.elnolor;

import app.network.auth.FailureMapper;
import app.sync.report.ReportingData;
import app.sync4.FileDownloadQueue;
import app.sync4.SyncFeedbackQuestionsFactory;
import dagger.internal.Factory;
import javax.inject.Provider;
import sync.api.service.ElnoLorService;
import sync3.SyncRoomStore;

/**
 * Builds a new ElnoLorWorker2 on every get() from the current values of its providers.
 */
public final class ElnoLorWorker2_Factory implements Factory<ElnoLorWorker2> {
    /**
     * The six fields line up with newInstance's parameters by position. A new dependency has to go
     * in the same place in the fields, the constructor, get(), create() and newInstance.
     */
    private final Provider<FailureMapper> apiErrorHandlerProvider;
    private final Provider<FileDownloadQueue> networkTaskRunnerProvider;
    private final Provider<SyncFeedbackQuestionsFactory> feedbackQuestionsTaskFactoryProvider;
    private final Provider<ElnoLorService> elnoLorServiceProvider;
    private final Provider<SyncRoomStore> elnoLorDataRepositoryProvider;
    private final Provider<ReportingData> reportingDataProvider;

    /**
     * No argument is checked for null. A null provider shows up only as a NullPointerException on
     * the first get().
     */
    public ElnoLorWorker2_Factory(
            Provider<FailureMapper> apiErrorHandlerProvider,
            Provider<FileDownloadQueue> networkTaskRunnerProvider,
            Provider<SyncFeedbackQuestionsFactory> feedbackQuestionsTaskFactoryProvider,
            Provider<ElnoLorService> elnoLorServiceProvider,
            Provider<SyncRoomStore> elnoLorDataRepositoryProvider,
            Provider<ReportingData> reportingDataProvider) {
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
        this.networkTaskRunnerProvider = networkTaskRunnerProvider;
        this.feedbackQuestionsTaskFactoryProvider = feedbackQuestionsTaskFactoryProvider;
        this.elnoLorServiceProvider = elnoLorServiceProvider;
        this.elnoLorDataRepositoryProvider = elnoLorDataRepositoryProvider;
        this.reportingDataProvider = reportingDataProvider;
    }

    @Override
    public ElnoLorWorker2 get() {
        // Java evaluates arguments left to right, so the providers are asked in field order. If
        // one throws, the ones after it are not asked and no worker is built.
        return newInstance(apiErrorHandlerProvider.get(),
                networkTaskRunnerProvider.get(),
                feedbackQuestionsTaskFactoryProvider.get(),
                elnoLorServiceProvider.get(),
                elnoLorDataRepositoryProvider.get(),
                reportingDataProvider.get());
    }

    public static ElnoLorWorker2_Factory create(
            Provider<FailureMapper> apiErrorHandlerProvider,
            Provider<FileDownloadQueue> networkTaskRunnerProvider,
            Provider<SyncFeedbackQuestionsFactory> feedbackQuestionsTaskFactoryProvider,
            Provider<ElnoLorService> elnoLorServiceProvider,
            Provider<SyncRoomStore> elnoLorDataRepositoryProvider,
            Provider<ReportingData> reportingDataProvider) {
        return new ElnoLorWorker2_Factory(apiErrorHandlerProvider,
                networkTaskRunnerProvider,
                feedbackQuestionsTaskFactoryProvider,
                elnoLorServiceProvider,
                elnoLorDataRepositoryProvider,
                reportingDataProvider);
    }

    /**
     * Callers that already hold the six values can build a worker here without any providers.
     */
    public static ElnoLorWorker2 newInstance(FailureMapper apiErrorHandler,
            FileDownloadQueue networkTaskRunner,
            SyncFeedbackQuestionsFactory feedbackQuestionsTaskFactory,
            ElnoLorService elnoLorService,
            SyncRoomStore elnoLorDataRepository,
            ReportingData reportingData) {
        return new ElnoLorWorker2(apiErrorHandler,
                networkTaskRunner,
                feedbackQuestionsTaskFactory,
                elnoLorService,
                elnoLorDataRepository,
                reportingData);
    }
}
