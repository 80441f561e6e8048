/*
 * Static helpers that each write one dependency into a CleanupWorker field, which must be public,
 * since this class lives in another package.
 */
package cleanup;

import app.cleanup.FileCleaner;
import app.planner.PlannerDataStore;
import ch.velsator.boardroom.sync.cleanup.CleanupWorker;
import documentsync.SyncRepository;

/**
 * Field injectors for CleanupWorker. Each one assigns one field directly and replaces any value
 * already set.
 */
public abstract class CleanupWorkerMembers {
    /**
     * The target field is cacheRepository, not a field named after the parameter; no null check is
     * made.
     */
    public static void injectPlannerDataStore(CleanupWorker instance, PlannerDataStore plannerDataStore) {
        instance.cacheRepository = plannerDataStore;
    }

    /**
     * Stores the documentsync SyncRepository in the worker's syncRepository field.
     */
    public static void injectCleanupSettings(CleanupWorker instance, SyncRepository cleanupSettings) {
        instance.syncRepository = cleanupSettings;
    }

    public static void injectFileCleaner(CleanupWorker instance, FileCleaner fileCleaner) {
        instance.cleanupFiles = fileCleaner;
    }

    /**
     * The tag is written to the syncToken field.
     */
    public static void injectWorkerTag(CleanupWorker instance, String workerTag) {
        instance.syncToken = workerTag;
    }
}
