/*
 * Injector interface whose nested builder produces AndroidInjector instances typed for
 * UpSyncWorker.
 */
package app.sync8;

import ch.velsator.boardroom.sync.worker.network.upsync.UpSyncWorker;
import dagger.android.AndroidInjector;

public interface UpSyncWorkerComponent extends AndroidInjector {
  interface UpSyncWorkerBuilder extends AndroidInjector.Factory<UpSyncWorker> {}
}
