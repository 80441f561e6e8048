package sync3;

import ch.velsator.boardroom.sync.worker.network.downsync.OwnUserWorker;
import dagger.android.AndroidInjector;

/**
 * Adds no members; this interface and its Factory only give AndroidInjector and AndroidInjector.Factory their own types.
 */
public interface OwnUserWorkerSubcomponent
    extends AndroidInjector<OwnUserWorker> {
  interface Factory extends AndroidInjector.Factory<OwnUserWorker> {}
}
