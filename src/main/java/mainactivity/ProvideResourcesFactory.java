/*
 * Feeds the activity's Resources into the activity graph. Each get() reads MainActivity from its
 * provider and hands it, with the stored module, to the static provide, which calls
 * provideResources and checks the result for null.
 */
package mainactivity;

import android.content.res.Resources;
import ch.velsator.boardroom.feature.homeview.MainActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the activity's Resources from provideResources; each get() asks the activity provider again.
 */
public final class ProvideResourcesFactory implements Factory<Resources> {
    private final MainActivityModule module;
    private final Provider<MainActivity> activityProvider;

    public ProvideResourcesFactory(MainActivityModule module, Provider<MainActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static ProvideResourcesFactory create(MainActivityModule module, Provider<MainActivity> activityProvider) {
        return new ProvideResourcesFactory(module, activityProvider);
    }

    /**
     * Being static, this needs only a module and an activity, and get() is a thin wrapper around
     * it. A null from provideResources throws a NullPointerException.
     */
    public static Resources provide(MainActivityModule module, MainActivity activity) {
        return Preconditions.checkNotNull(module.provideResources(activity));
    }

    @Override
    public Resources get() {
        return provide(module, activityProvider.get());
    }
}
