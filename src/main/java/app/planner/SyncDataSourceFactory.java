/*
 * Dagger factory whose get() builds a new PlannerDataStore on each call, while the factory itself
 * is one shared instance, created when getInstance() first loads the nested holder class.
 */
package app.planner;

import dagger.internal.Factory;

public final class SyncDataSourceFactory implements Factory<PlannerDataStore> {
    @Override
    public PlannerDataStore get() {
        return newDataSource();
    }

    public static SyncDataSourceFactory getInstance() {
        return DataSourceHolder.INSTANCE;
    }

    public static PlannerDataStore newDataSource() {
        return new PlannerDataStore();
    }

    private abstract static class DataSourceHolder{
        private static final SyncDataSourceFactory INSTANCE = new SyncDataSourceFactory();
    }
}
