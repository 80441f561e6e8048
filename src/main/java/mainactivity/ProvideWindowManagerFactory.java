/*
 * Supplies the activity's WindowManager to the activity graph. On each get() the activity comes
 * fresh from activityProvider, and the static provide asks the stored MainActivityModule for that
 * activity's window manager, rejecting null.
 */
package mainactivity;

import android.view.WindowManager;
import ch.velsator.boardroom.feature.homeview.MainActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the activity's WindowManager from provideWindowManager; each get() asks the activity provider again.
 */
public final class ProvideWindowManagerFactory implements Factory<WindowManager> {
    private final MainActivityModule module;
    private final Provider<MainActivity> activityProvider;

    public ProvideWindowManagerFactory(MainActivityModule module, Provider<MainActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static ProvideWindowManagerFactory create(MainActivityModule module, Provider<MainActivity> activityProvider) {
        return new ProvideWindowManagerFactory(module, activityProvider);
    }

    public static WindowManager provide(MainActivityModule module, MainActivity activity) {
        // checkNotNull raises a NullPointerException on a null window manager, so consumers of
        // this binding never receive null.
        return Preconditions.checkNotNull(module.provideWindowManager(activity));
    }

    @Override
    public WindowManager get() {
        return provide(module, activityProvider.get());
    }
}
