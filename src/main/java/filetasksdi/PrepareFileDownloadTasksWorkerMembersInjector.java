/*
 * Fills the dependencies of a PrepareFileDownloadTasksWorker from outside, after the worker is
 * constructed. Each static method takes the worker and one resolved value. Six methods store the
 * value in a public field whose name differs from the method's, and one goes through the worker's
 * setter instead. No method keeps state or depends on another, so they can run in any order.
 */
package filetasksdi;

import app.auth.ApiService;
import app.docs.DocumentLoader;
import app.document.storage.DocumentStorage;
import app.meeting.schedule.FeedbackRepository;
import app.planner.RoomLogoSource;
import app.planner.SyncDao;
import ch.velsator.boardroom.sync.documents.PrepareFileDownloadTasksWorker;
import reporting.ReportSender;

/**
 * Field injectors for PrepareFileDownloadTasksWorker. Each one assigns one field directly and
 * replaces any value already set.
 */
public abstract class PrepareFileDownloadTasksWorkerMembersInjector {
    /**
     * The field that receives a value is set by the assignment, not by the method or parameter
     * name; here the SyncDao lands in repository.
     */
    public static void injectSyncRepository(PrepareFileDownloadTasksWorker instance, SyncDao syncRepository) {
        instance.repository = syncRepository;
    }

    public static void injectTokenStore(PrepareFileDownloadTasksWorker instance, RoomLogoSource tokenStore) {
        instance.saveRepository = tokenStore;
    }

    public static void injectLocale(PrepareFileDownloadTasksWorker instance, FeedbackRepository locale) {
        instance.feedbackRepository = locale;
    }

    public static void injectLoginRepository(
            PrepareFileDownloadTasksWorker instance,
            ApiService loginRepository) {
        instance.fileStore = loginRepository;
    }

    public static void injectEventBus(PrepareFileDownloadTasksWorker instance, DocumentStorage eventBus) {
        instance.fileManager = eventBus;
    }

    public static void injectFileDownloadHelper(
            PrepareFileDownloadTasksWorker instance,
            DocumentLoader fileDownloadHelper) {
        instance.documentCreators = fileDownloadHelper;
    }

    /**
     * Unlike the other six, this goes through setSyncLogger rather than a field, so any logic in
     * that setter runs at injection time.
     */
    public static void injectReporter(PrepareFileDownloadTasksWorker instance, ReportSender reporter) {
        instance.setSyncLogger(reporter);
    }
}
