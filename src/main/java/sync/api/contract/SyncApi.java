/*
 * Dagger-Android injector contract, with a nested factory interface for creating injectors.
 */
package sync.api.contract;

import dagger.android.AndroidInjector;

public interface SyncApi extends AndroidInjector {

    interface SyncApiListener extends AndroidInjector.Factory {
    }

}
