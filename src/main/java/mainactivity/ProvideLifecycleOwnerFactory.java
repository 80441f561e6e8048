/*
 * Exposes MainActivity as a LifecycleOwner to the activity graph. Each get() obtains the activity
 * from activityProvider and calls the static provide, which asks the stored module for the owner.
 * Because provideLifecycleOwner returns its argument, the owner is the activity itself.
 */
package mainactivity;

import androidx.lifecycle.LifecycleOwner;
import ch.velsator.boardroom.feature.homeview.MainActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the activity as its LifecycleOwner from provideLifecycleOwner; each get() asks the activity provider again.
 */
public final class ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
    private final MainActivityModule module;
    private final Provider<MainActivity> activityProvider;

    public ProvideLifecycleOwnerFactory(MainActivityModule module, Provider<MainActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static ProvideLifecycleOwnerFactory create(MainActivityModule module, Provider<MainActivity> activityProvider) {
        return new ProvideLifecycleOwnerFactory(module, activityProvider);
    }

    public static LifecycleOwner provide(MainActivityModule module, MainActivity activity) {
        // A null result is turned into a NullPointerException at this point, instead of reaching
        // code that observes the lifecycle.
        return Preconditions.checkNotNull(module.provideLifecycleOwner(activity));
    }

    @Override
    public LifecycleOwner get() {
        return provide(module, activityProvider.get());
    }
}
