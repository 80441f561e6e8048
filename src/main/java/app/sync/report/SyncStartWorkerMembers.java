package app.sync.report;

import ch.velsator.boardroom.sync.worker.network.reporting.SyncStartWorker;

/**
 * Field injectors for SyncStartWorker. Each one assigns one field directly and replaces any value
 * already set.
 */
public abstract class SyncStartWorkerMembers {
    public static void injectSyncReportSource(SyncStartWorker instance, ReportingData syncReportSource) {
        instance.reportingData = syncReportSource;
    }

    public static void injectBaseUrl(SyncStartWorker instance, String baseUrl) {
        instance.syncToken = baseUrl;
    }
}
