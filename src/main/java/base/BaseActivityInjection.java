package base;

import app.core.base.BaseActivity;
import app.session.SessionManager;
import app.updates.AppUpdateChecker;
import app.viewmodel3.ViewModelFactory;

/**
 * Sets BaseActivity's injected fields, one method each, in the order BaseActivity declares them.
 * The method names are the graph's; each writes the field directly and replaces any value set.
 */
public abstract class BaseActivityInjection {
    public static void injectViewModelFactory(BaseActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectThemeController(BaseActivity instance, SessionManager appLock) {
        instance.appLock = appLock;
    }

    public static void injectLocaleProvider(BaseActivity instance, AppUpdateChecker updateManager) {
        instance.updateManager = updateManager;
    }
}
