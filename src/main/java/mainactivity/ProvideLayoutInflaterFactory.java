/*
 * Turns MainActivityModule.provideLayoutInflater into a provider for the activity graph. Each
 * get() fetches the current MainActivity from activityProvider and passes it, with the stored
 * module, to the static provide method, which returns that activity's inflater.
 */
package mainactivity;

import android.view.LayoutInflater;
import ch.velsator.boardroom.feature.homeview.MainActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the activity's LayoutInflater from provideLayoutInflater; each get() asks the activity provider again.
 */
public final class ProvideLayoutInflaterFactory implements Factory<LayoutInflater> {
    private final MainActivityModule module;
    private final Provider<MainActivity> activityProvider;

    public ProvideLayoutInflaterFactory(MainActivityModule module, Provider<MainActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static ProvideLayoutInflaterFactory create(MainActivityModule module, Provider<MainActivity> activityProvider) {
        return new ProvideLayoutInflaterFactory(module, activityProvider);
    }

    public static LayoutInflater provide(MainActivityModule module, MainActivity activity) {
        // checkNotNull makes a null from the module method fail here with a NullPointerException,
        // rather than later inside a consumer.
        return Preconditions.checkNotNull(module.provideLayoutInflater(activity));
    }

    @Override
    public LayoutInflater get() {
        return provide(module, activityProvider.get());
    }
}
