/*
 * Injector interface with a nested builder that uses the raw AndroidInjector.Factory type.
 */
package app.sync8;

import dagger.android.AndroidInjector;

public interface UserStatesWorkerComponent extends AndroidInjector {
  interface UserStatesWorkerBuilder extends AndroidInjector.Factory {}
}
