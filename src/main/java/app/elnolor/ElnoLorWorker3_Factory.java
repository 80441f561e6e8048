/*
 * Dagger factory for ElnoLorWorker3, holding 19 providers: the failure mapper and file download
 * queue first, then fourteen task factories, then the ElnoLor service, room store and reporting
 * data. The constructor and create() only store the providers. Each get() draws one value from
 * every provider in field order and passes them through newInstance to the worker's constructor.
 * The five dependencies at either end have the same types and relative order as in
 * ElnoLorWorker2_Factory. What sets the two apart are the task factories in between.
 */
package app.elnolor;

import app.network.auth.FailureMapper;
import app.sync.report.ReportingData;
import app.sync4.FileDownloadQueue;
import app.sync4.SyncAttachedTasksFactory;
import app.sync4.SyncCommentsFactory;
import app.sync4.SyncCorporateDocumentsFactory;
import app.sync4.SyncDecisionsFactory;
import app.sync4.SyncFeatureFlippersFactory;
import app.sync4.SyncFeedbackAnswersFactory;
import app.sync4.SyncGroupsFactory;
import app.sync4.SyncLabelsFactory;
import app.sync4.SyncMeetingsFactory;
import app.sync4.SyncMembersFactory;
import app.sync4.SyncNotesFactory;
import app.sync4.SyncPrivateDocumentsFactory;
import app.sync4.SyncPrivateLabelsFactory;
import app.sync4.SyncTasksFactory;
import dagger.internal.Factory;
import javax.inject.Provider;
import sync.api.service.ElnoLorService;
import sync3.SyncRoomStore;

/**
 * Builds a new ElnoLorWorker3 on every get() from the current values of its providers.
 */
public final class ElnoLorWorker3_Factory implements Factory<ElnoLorWorker3> {
    /**
     * Every field is final and set only in the constructor, so a factory never changes which
     * providers it reads. Whether a get() receives a shared or a newly made dependency is up to
     * each provider, not this class.
     */
    private final Provider<FailureMapper> apiErrorHandlerProvider;
    private final Provider<FileDownloadQueue> networkTaskRunnerProvider;
    /**
     * The fourteen task-factory providers run from here through attachedTasksTaskFactoryProvider.
     * They keep the same order in the constructor, get(), create() and newInstance, because all
     * four pass them by position.
     */
    private final Provider<SyncMembersFactory> syncMembersTaskFactoryProvider;
    private final Provider<SyncMeetingsFactory> syncMeetingTaskFactoryProvider;
    private final Provider<SyncCommentsFactory> syncCommentsTaskFactoryProvider;
    private final Provider<SyncCorporateDocumentsFactory> syncCorporateDocumentsTaskFactoryProvider;
    private final Provider<SyncPrivateDocumentsFactory> syncPrivateDocumentsTaskFactoryProvider;
    /**
     * The type, not the field name, decides what get() supplies. This one is a SyncLabelsFactory
     * provider, and the next is a SyncPrivateLabelsFactory provider.
     */
    private final Provider<SyncLabelsFactory> syncCorporateLibraryLabelsTaskFactoryProvider;
    private final Provider<SyncPrivateLabelsFactory> syncPrivateLibraryLabelsTaskFactoryProvider;
    /**
     * This factory takes the feedback answers factory. ElnoLorWorker2_Factory takes
     * SyncFeedbackQuestionsFactory instead, and neither takes the other's.
     */
    private final Provider<SyncFeedbackAnswersFactory> syncFeedbackAnswersTaskFactoryProvider;
    private final Provider<SyncGroupsFactory> syncGroupsTaskFactoryProvider;
    /**
     * This holds a SyncFeatureFlippersFactory provider. Its value reaches newInstance under the
     * parameter named syncFeatureFlagsFactory.
     */
    private final Provider<SyncFeatureFlippersFactory> syncFeatureFlagsFactoryProvider;
    private final Provider<SyncNotesFactory> notesTaskFactoryProvider;
    private final Provider<SyncTasksFactory> tasksTaskFactoryProvider;
    private final Provider<SyncDecisionsFactory> decisionsTaskFactoryProvider;
    private final Provider<SyncAttachedTasksFactory> attachedTasksTaskFactoryProvider;
    /**
     * These last three providers, like the first two, match ElnoLorWorker2_Factory in type and
     * order.
     */
    private final Provider<ElnoLorService> elnoLorServiceProvider;
    private final Provider<SyncRoomStore> elnoLorDataRepositoryProvider;
    private final Provider<ReportingData> reportingDataProvider;

    /**
     * No provider is checked here. A null one surfaces as a NullPointerException only on the first
     * get(), not at construction.
     */
    public ElnoLorWorker3_Factory(
            Provider<FailureMapper> apiErrorHandlerProvider,
            Provider<FileDownloadQueue> networkTaskRunnerProvider,
            Provider<SyncMembersFactory> syncMembersTaskFactoryProvider,
            Provider<SyncMeetingsFactory> syncMeetingTaskFactoryProvider,
            Provider<SyncCommentsFactory> syncCommentsTaskFactoryProvider,
            Provider<SyncCorporateDocumentsFactory> syncCorporateDocumentsTaskFactoryProvider,
            Provider<SyncPrivateDocumentsFactory> syncPrivateDocumentsTaskFactoryProvider,
            Provider<SyncLabelsFactory> syncCorporateLibraryLabelsTaskFactoryProvider,
            Provider<SyncPrivateLabelsFactory> syncPrivateLibraryLabelsTaskFactoryProvider,
            Provider<SyncFeedbackAnswersFactory> syncFeedbackAnswersTaskFactoryProvider,
            Provider<SyncGroupsFactory> syncGroupsTaskFactoryProvider,
            Provider<SyncFeatureFlippersFactory> syncFeatureFlagsFactoryProvider,
            Provider<SyncNotesFactory> notesTaskFactoryProvider,
            Provider<SyncTasksFactory> tasksTaskFactoryProvider,
            Provider<SyncDecisionsFactory> decisionsTaskFactoryProvider,
            Provider<SyncAttachedTasksFactory> attachedTasksTaskFactoryProvider,
            Provider<ElnoLorService> elnoLorServiceProvider,
            Provider<SyncRoomStore> elnoLorDataRepositoryProvider,
            Provider<ReportingData> reportingDataProvider) {
        // Each parameter is copied to the field of the same name. The fields are never reassigned,
        // so one factory always reads the same 19 providers.
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
        this.networkTaskRunnerProvider = networkTaskRunnerProvider;
        this.syncMembersTaskFactoryProvider = syncMembersTaskFactoryProvider;
        this.syncMeetingTaskFactoryProvider = syncMeetingTaskFactoryProvider;
        this.syncCommentsTaskFactoryProvider = syncCommentsTaskFactoryProvider;
        this.syncCorporateDocumentsTaskFactoryProvider = syncCorporateDocumentsTaskFactoryProvider;
        this.syncPrivateDocumentsTaskFactoryProvider = syncPrivateDocumentsTaskFactoryProvider;
        this.syncCorporateLibraryLabelsTaskFactoryProvider = syncCorporateLibraryLabelsTaskFactoryProvider;
        this.syncPrivateLibraryLabelsTaskFactoryProvider = syncPrivateLibraryLabelsTaskFactoryProvider;
        this.syncFeedbackAnswersTaskFactoryProvider = syncFeedbackAnswersTaskFactoryProvider;
        this.syncGroupsTaskFactoryProvider = syncGroupsTaskFactoryProvider;
        this.syncFeatureFlagsFactoryProvider = syncFeatureFlagsFactoryProvider;
        this.notesTaskFactoryProvider = notesTaskFactoryProvider;
        this.tasksTaskFactoryProvider = tasksTaskFactoryProvider;
        this.decisionsTaskFactoryProvider = decisionsTaskFactoryProvider;
        this.attachedTasksTaskFactoryProvider = attachedTasksTaskFactoryProvider;
        this.elnoLorServiceProvider = elnoLorServiceProvider;
        this.elnoLorDataRepositoryProvider = elnoLorDataRepositoryProvider;
        this.reportingDataProvider = reportingDataProvider;
    }

    /**
     * get() takes no argument and shares nothing between calls, so every call builds a separate
     * worker from a fresh round of provider reads.
     */
    @Override
    public ElnoLorWorker3 get() {
        // Arguments are evaluated left to right, so the providers are asked in field order. If one
        // throws, the rest are not asked and no worker is built. Two calls query all 19 providers
        // twice.
        return newInstance(apiErrorHandlerProvider.get(),
                networkTaskRunnerProvider.get(),
                syncMembersTaskFactoryProvider.get(),
                syncMeetingTaskFactoryProvider.get(),
                syncCommentsTaskFactoryProvider.get(),
                syncCorporateDocumentsTaskFactoryProvider.get(),
                syncPrivateDocumentsTaskFactoryProvider.get(),
                syncCorporateLibraryLabelsTaskFactoryProvider.get(),
                syncPrivateLibraryLabelsTaskFactoryProvider.get(),
                syncFeedbackAnswersTaskFactoryProvider.get(),
                syncGroupsTaskFactoryProvider.get(),
                syncFeatureFlagsFactoryProvider.get(),
                notesTaskFactoryProvider.get(),
                tasksTaskFactoryProvider.get(),
                decisionsTaskFactoryProvider.get(),
                attachedTasksTaskFactoryProvider.get(),
                elnoLorServiceProvider.get(),
                elnoLorDataRepositoryProvider.get(),
                reportingDataProvider.get());
    }

    /**
     * create() only calls the constructor with the same 19 providers in the same order. It adds no
     * caching, so two calls give two independent factories.
     */
    public static ElnoLorWorker3_Factory create(
            Provider<FailureMapper> apiErrorHandlerProvider,
            Provider<FileDownloadQueue> networkTaskRunnerProvider,
            Provider<SyncMembersFactory> syncMembersTaskFactoryProvider,
            Provider<SyncMeetingsFactory> syncMeetingTaskFactoryProvider,
            Provider<SyncCommentsFactory> syncCommentsTaskFactoryProvider,
            Provider<SyncCorporateDocumentsFactory> syncCorporateDocumentsTaskFactoryProvider,
            Provider<SyncPrivateDocumentsFactory> syncPrivateDocumentsTaskFactoryProvider,
            Provider<SyncLabelsFactory> syncCorporateLibraryLabelsTaskFactoryProvider,
            Provider<SyncPrivateLabelsFactory> syncPrivateLibraryLabelsTaskFactoryProvider,
            Provider<SyncFeedbackAnswersFactory> syncFeedbackAnswersTaskFactoryProvider,
            Provider<SyncGroupsFactory> syncGroupsTaskFactoryProvider,
            Provider<SyncFeatureFlippersFactory> syncFeatureFlagsFactoryProvider,
            Provider<SyncNotesFactory> notesTaskFactoryProvider,
            Provider<SyncTasksFactory> tasksTaskFactoryProvider,
            Provider<SyncDecisionsFactory> decisionsTaskFactoryProvider,
            Provider<SyncAttachedTasksFactory> attachedTasksTaskFactoryProvider,
            Provider<ElnoLorService> elnoLorServiceProvider,
            Provider<SyncRoomStore> elnoLorDataRepositoryProvider,
            Provider<ReportingData> reportingDataProvider) {
        // Arguments are passed unchanged and in order, so a factory from create() behaves exactly
        // like one from the public constructor.
        return new ElnoLorWorker3_Factory(apiErrorHandlerProvider,
                networkTaskRunnerProvider,
                syncMembersTaskFactoryProvider,
                syncMeetingTaskFactoryProvider,
                syncCommentsTaskFactoryProvider,
                syncCorporateDocumentsTaskFactoryProvider,
                syncPrivateDocumentsTaskFactoryProvider,
                syncCorporateLibraryLabelsTaskFactoryProvider,
                syncPrivateLibraryLabelsTaskFactoryProvider,
                syncFeedbackAnswersTaskFactoryProvider,
                syncGroupsTaskFactoryProvider,
                syncFeatureFlagsFactoryProvider,
                notesTaskFactoryProvider,
                tasksTaskFactoryProvider,
                decisionsTaskFactoryProvider,
                attachedTasksTaskFactoryProvider,
                elnoLorServiceProvider,
                elnoLorDataRepositoryProvider,
                reportingDataProvider);
    }

    /**
     * This needs none of the providers. Callers holding the 19 values in this order can build a
     * worker directly, and get() also goes through here.
     */
    public static ElnoLorWorker3 newInstance(FailureMapper apiErrorHandler,
            FileDownloadQueue networkTaskRunner,
            SyncMembersFactory syncMembersTaskFactory,
            SyncMeetingsFactory syncMeetingTaskFactory,
            SyncCommentsFactory syncCommentsTaskFactory,
            SyncCorporateDocumentsFactory syncCorporateDocumentsTaskFactory,
            SyncPrivateDocumentsFactory syncPrivateDocumentsTaskFactory,
            SyncLabelsFactory syncCorporateLibraryLabelsTaskFactory,
            SyncPrivateLabelsFactory syncPrivateLibraryLabelsTaskFactory,
            SyncFeedbackAnswersFactory syncFeedbackAnswersTaskFactory,
            SyncGroupsFactory syncGroupsTaskFactory,
            SyncFeatureFlippersFactory syncFeatureFlagsFactory,
            SyncNotesFactory notesTaskFactory,
            SyncTasksFactory tasksTaskFactory,
            SyncDecisionsFactory decisionsTaskFactory,
            SyncAttachedTasksFactory attachedTasksTaskFactory,
            ElnoLorService elnoLorService,
            SyncRoomStore elnoLorDataRepository,
            ReportingData reportingData) {
        // The values go to ElnoLorWorker3's constructor unchanged and in the order received, so
        // this order must match that constructor's parameters.
        return new ElnoLorWorker3(apiErrorHandler,
                networkTaskRunner,
                syncMembersTaskFactory,
                syncMeetingTaskFactory,
                syncCommentsTaskFactory,
                syncCorporateDocumentsTaskFactory,
                syncPrivateDocumentsTaskFactory,
                syncCorporateLibraryLabelsTaskFactory,
                syncPrivateLibraryLabelsTaskFactory,
                syncFeedbackAnswersTaskFactory,
                syncGroupsTaskFactory,
                syncFeatureFlagsFactory,
                notesTaskFactory,
                tasksTaskFactory,
                decisionsTaskFactory,
                attachedTasksTaskFactory,
                elnoLorService,
                elnoLorDataRepository,
                reportingData);
    }
}
