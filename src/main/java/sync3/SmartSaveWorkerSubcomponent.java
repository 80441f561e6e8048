package sync3;

import ch.velsator.boardroom.sync.worker.network.downsync.SmartSaveWorker;
import dagger.android.AndroidInjector;

/**
 * Adds no members; this interface and its Factory only give AndroidInjector and AndroidInjector.Factory their own types.
 */
public interface SmartSaveWorkerSubcomponent
    extends AndroidInjector<SmartSaveWorker> {
  interface Factory extends AndroidInjector.Factory<SmartSaveWorker> {}
}
