package app.sync8;

import injector.ComponentInjector;

public interface UserStatesWorkerComponent extends ComponentInjector {
  /**
   * Builder for this component; it declares no members of its own.
   */
  interface UserStatesWorkerBuilder extends ComponentInjector.Factory {}
}
