/*
 * Supplies a welrozo.FeedbackDelegate obtained from the fragment through
 * FragmentViewModels.Companion.getFragmentViewModel; get asks the fragment provider for the
 * current fragment and passes it to provide.
 */
package overview;

import app.fragment.viewmodels.FragmentViewModels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import welrozo.WelroZoFragment;

/**
 * The overview view model's feedback delegate, for the feedback rows. A new value on every get().
 */
public final class OverviewDocument_Factory implements Factory<welrozo.FeedbackDelegate> {
    private final Provider<WelroZoFragment> fragmentProvider;

    public OverviewDocument_Factory(Provider<WelroZoFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static OverviewDocument_Factory create(Provider<WelroZoFragment> fragmentProvider) {
        return new OverviewDocument_Factory(fragmentProvider);
    }

    public static welrozo.FeedbackDelegate provide(WelroZoFragment fragment) {
        // checkNotNullFromProvides throws NullPointerException when the lookup returns null, so a
        // missing value fails here instead of reaching the rows later.
        return Preconditions.checkNotNullFromProvides(FragmentViewModels.Companion.getFragmentViewModel(fragment));
    }

    @Override
    public welrozo.FeedbackDelegate get() {
        return provide(fragmentProvider.get());
    }
}
