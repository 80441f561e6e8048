package app.core.base;

import app.viewmodel3.ViewModelFactory;

import dagger.android.DispatchingAndroidInjector;

/**
 * Field injectors for BaseBottomSheetDialog, the base of the app's bottom sheets. Each one assigns
 * the field directly and replaces any value already set.
 */
public abstract class BaseBottomSheetMembersInjector {
    public static void injectAndroidInjector(BaseBottomSheetDialog instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }

    public static void injectFragmentDependencies(BaseBottomSheetDialog instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
