/*
 * Dagger factory for UpSyncUserStatesScheduler. get() delegates to newInstance(), and create()
 * returns a fresh factory with no fields, so no scheduler is cached or shared.
 */
package app.sync2;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new UpSyncUserStatesScheduler on each get(); it takes nothing.
 */
public final class UpSyncUserStatesScheduler_Factory implements Factory {
    @Override
    public app.sync2.UpSyncUserStatesScheduler get() {
        return newInstance();
    }

    public static UpSyncUserStatesScheduler_Factory create() {
        return new UpSyncUserStatesScheduler_Factory();
    }

    public static app.sync2.UpSyncUserStatesScheduler newInstance() {
        return new app.sync2.UpSyncUserStatesScheduler();
    }
}
