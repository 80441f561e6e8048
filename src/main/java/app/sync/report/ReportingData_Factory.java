package app.sync.report;

import dagger.internal.Factory;

/**
 * ReportingData takes no arguments, so one factory instance serves every caller; each get() builds
 * a new ReportingData.
 */
public final class ReportingData_Factory implements Factory<ReportingData> {
    @Override
    public ReportingData get() {
        return newInstance();
    }

    public static ReportingData_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ReportingData newInstance() {
        return new ReportingData();
    }

    private static final class InstanceHolder {
        private static final ReportingData_Factory INSTANCE = new ReportingData_Factory();
    }
}
