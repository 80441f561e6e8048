package elnolor

import dagger.android.DispatchingAndroidInjector

/**
 * One smart-sync run: its workers are injected through the same injector, so they share the
 * instances of the worker component it was built from.
 */
class ElnoLorHandler(val injector: DispatchingAndroidInjector<Any>?)
