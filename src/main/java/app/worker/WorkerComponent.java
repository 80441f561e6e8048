package app.worker;

import dagger.android.DispatchingAndroidInjector;

/**
 * Builds the injector that dispatches each worker to the injector factory of its class.
 */
public interface WorkerComponent {

    DispatchingAndroidInjector build();
}
