package overview;

import app.fragment.viewmodels.FragmentViewModels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import welrozo.WelroZoFragment;

/**
 * The overview's view model, resolved on first use (the agenda rows' unread comment counts). A new value on every get().
 */
public final class OverviewComments_Factory implements Factory<kotlin.Lazy> {
    private final Provider<WelroZoFragment> fragmentProvider;

    public OverviewComments_Factory(Provider<WelroZoFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static OverviewComments_Factory create(Provider<WelroZoFragment> fragmentProvider) {
        return new OverviewComments_Factory(fragmentProvider);
    }

    public static kotlin.Lazy provide(WelroZoFragment fragment) {
        return Preconditions.checkNotNullFromProvides(FragmentViewModels.Companion.lazyViewModelFragment(fragment));
    }

    @Override
    public kotlin.Lazy get() {
        return provide(fragmentProvider.get());
    }
}
