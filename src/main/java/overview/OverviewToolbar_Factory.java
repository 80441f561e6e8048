/*
 * Supplies an app.viewmodel.HasLifecycle taken from the fragment by
 * FragmentViewModels.Companion.viewLifecycleOwner; get asks the fragment provider on each call and
 * passes the fragment to provide.
 */
package overview;

import app.fragment.viewmodels.FragmentViewModels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import welrozo.WelroZoFragment;

/**
 * The view's lifecycle of the overview fragment, for the rows that collect flows. A new value on every get().
 */
public final class OverviewToolbar_Factory implements Factory<app.viewmodel.HasLifecycle> {
    private final Provider<WelroZoFragment> fragmentProvider;

    public OverviewToolbar_Factory(Provider<WelroZoFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static OverviewToolbar_Factory create(Provider<WelroZoFragment> fragmentProvider) {
        return new OverviewToolbar_Factory(fragmentProvider);
    }

    public static app.viewmodel.HasLifecycle provide(WelroZoFragment fragment) {
        // checkNotNullFromProvides throws NullPointerException if the call returns null, so the
        // failure shows up at injection rather than later in a consumer.
        return Preconditions.checkNotNullFromProvides(FragmentViewModels.Companion.viewLifecycleOwner(fragment));
    }

    @Override
    public app.viewmodel.HasLifecycle get() {
        return provide(fragmentProvider.get());
    }
}
