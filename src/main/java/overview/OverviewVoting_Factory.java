package overview;

import app.fragment.viewmodels.FragmentViewModels;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import welrozo.WelroZoFragment;

/**
 * Glide's request manager for the overview fragment (the markdown rows' images); null while the
 * fragment has no live context. A new value on every get().
 */
public final class OverviewVoting_Factory implements Factory<RequestManager> {
    private final Provider<WelroZoFragment> fragmentProvider;

    public OverviewVoting_Factory(Provider<WelroZoFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static OverviewVoting_Factory create(Provider<WelroZoFragment> fragmentProvider) {
        return new OverviewVoting_Factory(fragmentProvider);
    }

    public static RequestManager provide(WelroZoFragment fragment) {
        return FragmentViewModels.Companion.getGlideRequestManager(fragment);
    }

    @Override
    public RequestManager get() {
        return provide(fragmentProvider.get());
    }
}
