/*
 * Supplies a cybevel.ItemBinder made from the overview fragment by
 * FragmentViewModels.Companion.asHost; get passes the provider's current fragment to provide.
 */
package overview;

import app.fragment.viewmodels.FragmentViewModels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import welrozo.WelroZoFragment;

/**
 * The overview fragment itself, as the preparedness rows' action listener. A new value on every get().
 */
public final class OverviewMembers_Factory implements Factory<cybevel.ItemBinder> {
    /**
     * The fragment is fetched again on each get and is not held here.
     */
    private final Provider<WelroZoFragment> fragmentProvider;

    public OverviewMembers_Factory(Provider<WelroZoFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static OverviewMembers_Factory create(Provider<WelroZoFragment> fragmentProvider) {
        return new OverviewMembers_Factory(fragmentProvider);
    }

    public static cybevel.ItemBinder provide(WelroZoFragment fragment) {
        // A null from asHost becomes a NullPointerException from checkNotNullFromProvides, so this
        // binding never hands out null.
        return Preconditions.checkNotNullFromProvides(FragmentViewModels.Companion.asHost(fragment));
    }

    @Override
    public cybevel.ItemBinder get() {
        return provide(fragmentProvider.get());
    }
}
