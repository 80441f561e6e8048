package sync3;

import ch.velsator.boardroom.sync.worker.network.downsync.ElnoLorWorker;
import dagger.android.AndroidInjector;

/**
 * Adds no members; this interface and its Factory only give AndroidInjector and AndroidInjector.Factory their own types.
 */
public interface ElnoLorWorkerSubcomponent
    extends AndroidInjector<ElnoLorWorker> {
  interface Factory extends AndroidInjector.Factory<ElnoLorWorker> {}
}
