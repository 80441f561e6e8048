/*
 * Declares an AndroidInjector type whose nested Listener serves as its AndroidInjector.Factory.
 */
package sync.api;

import dagger.android.AndroidInjector;

public interface SyncApi extends AndroidInjector {

	interface Listener extends AndroidInjector.Factory {

	}
}
