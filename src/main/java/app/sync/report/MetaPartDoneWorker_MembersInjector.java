/*
 * Static setters that members injection calls to fill four fields of MetaPartDoneWorker. They
 * assign those fields directly from another package, so the fields must be accessible here. Field
 * names differ from parameter names: a PlannerDataStore goes into syncRepository and a
 * SyncReportWriter into syncReport.
 */
package app.sync.report;

import app.analytics.EventTracker;
import app.planner.PlannerDataStore;
import ch.velsator.boardroom.sync.worker.network.reporting.MetaPartDoneWorker;

/**
 * Field injectors for MetaPartDoneWorker. Each one assigns one field directly and replaces any
 * value already set.
 */
public abstract class MetaPartDoneWorker_MembersInjector {
    public static void injectTracker(MetaPartDoneWorker instance, EventTracker tracker) {
        // No null check is made; a null argument is stored as given.
        instance.analytics = tracker;
    }

    public static void injectSyncReportSource(MetaPartDoneWorker instance, ReportingData syncReportSource) {
        instance.reportingData = syncReportSource;
    }

    public static void injectDataStore(MetaPartDoneWorker instance, PlannerDataStore dataStore) {
        instance.syncRepository = dataStore;
    }

    public static void injectReportWriter(MetaPartDoneWorker instance, SyncReportWriter reportWriter) {
        instance.syncReport = reportWriter;
    }
}
