package sync3;

import dagger.android.AndroidInjector;

/**
 * Adds no members; this interface and its Builder only give AndroidInjector and AndroidInjector.Factory their own types.
 */
public interface OwnUserWorkerSubcomponent
    extends AndroidInjector {
  interface Builder extends AndroidInjector.Factory {}
}
