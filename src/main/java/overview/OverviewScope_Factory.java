package overview;

import app.fragment.viewmodels.FragmentViewModels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import welrozo.WelroZoFragment;

/**
 * The overview's view model, resolved on first use (the meeting row's video-call link). A new value on every get().
 */
public final class OverviewScope_Factory implements Factory<kotlin.Lazy> {
    private final Provider<WelroZoFragment> fragmentProvider;

    public OverviewScope_Factory(Provider<WelroZoFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static OverviewScope_Factory create(Provider<WelroZoFragment> fragmentProvider) {
        return new OverviewScope_Factory(fragmentProvider);
    }

    public static kotlin.Lazy provide(WelroZoFragment fragment) {
        return Preconditions.checkNotNullFromProvides(FragmentViewModels.Companion.lazyMeetingViewModel(fragment));
    }

    @Override
    public kotlin.Lazy get() {
        return provide(fragmentProvider.get());
    }
}
