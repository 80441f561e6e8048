package app.sync8;

import injector.ComponentInjector;

public interface UpSyncWorkerComponent extends ComponentInjector {
  /**
   * Builder for this component; it declares no members of its own.
   */
  interface UpSyncWorkerBuilder extends ComponentInjector.Factory {}
}
