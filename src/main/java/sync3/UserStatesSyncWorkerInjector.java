package sync3;

import ch.velsator.boardroom.sync.worker.network.downsync.UserStatesSyncWorker;

import app.sync4.FileDownloadQueue;
import app.sync4.SyncFailureHandler;
import app.sync4.SyncUserStatesFactory;

/**
 * Sets three UserStatesSyncWorker fields. The first two take the same types that OwnUserWorker and
 * ElnoLorWorker receive for networkTaskRunner and networkTaskStatusHandler.
 */
public abstract class UserStatesSyncWorkerInjector {
  public static void injectUserRepository(
      UserStatesSyncWorker instance,
      FileDownloadQueue userRepository
  ) {
    instance.networkTaskRunner = userRepository;
  }

  public static void injectAmbassadorRepository(
      UserStatesSyncWorker instance,
      SyncFailureHandler ambassadorRepository
  ) {
    instance.networkTaskStatusHandler = ambassadorRepository;
  }

  public static void injectStateMapper(
      UserStatesSyncWorker instance,
      SyncUserStatesFactory stateMapper
  ) {
    instance.syncUserStatesTaskFactory = stateMapper;
  }
}
