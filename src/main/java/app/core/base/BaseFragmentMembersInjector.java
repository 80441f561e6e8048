package app.core.base;

import app.viewmodel3.ViewModelFactory;

import java.util.Set;

/**
 * Field injectors for BaseFragment, the base of the app's binding and compose fragments. Each one
 * assigns the field directly and replaces any value already set.
 */
public abstract class BaseFragmentMembersInjector {
    public static void injectViewModelFactory(BaseFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectLifecycleObservers(BaseFragment instance, Set<Object> lifecycleObservers) {
        instance.permissionReceivers = lifecycleObservers;
    }
}
