package app.core.base;

import app.viewmodel3.ViewModelFactory;

import dagger.android.DispatchingAndroidInjector;

/**
 * Field injectors for BaseFragment2, the base of the app's dialog fragments. Each one assigns the
 * field directly and replaces any value already set.
 */
public abstract class BaseDialogFragmentInjector {
    public static void injectAndroidInjector(BaseFragment2 instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }

    public static void injectDependencies(BaseFragment2 instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
