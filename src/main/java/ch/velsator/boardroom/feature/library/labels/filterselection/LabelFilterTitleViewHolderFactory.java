/*
 * Creates LabelFilterViewHolder instances. createHolder, called through the AutoFactory interface,
 * delegates to createViewHolder. That method passes on the view type, inflater and parent, plus a
 * listener, library repository, lifecycle owner and scheduler provider taken from four providers.
 * Each provider, each per-call argument and each provided value is checked for null, and a null
 * one throws NullPointerException naming its argument index.
 */
package ch.velsator.boardroom.feature.library.labels.filterselection;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.factory.DocumentRepository;
import app.list.decor.AutoFactory;
import app.schedulers.SchedulerProvider;
import app.ui.items.LabelListener;
import app.viewmodel.HasLifecycle;

import javax.inject.Provider;

// from @AutoFactory
/**
 * Builds the selectable label rows; every provider is asked for its value on each create call.
 */
public final class LabelFilterTitleViewHolderFactory implements AutoFactory {
    /**
     * These are providers, not values, so each holder gets the provider's current result; none of
     * them is read at construction.
     */
    private final Provider listenerProvider;
    private final Provider libraryRepositoryProvider;
    private final Provider lifecycleOwnerProvider;
    private final Provider dispatchersProvider;

    public LabelFilterTitleViewHolderFactory(Provider listenerProvider, Provider libraryRepositoryProvider,
            Provider lifecycleOwnerProvider, Provider dispatchersProvider) {
        // The constructor checks number the providers 1 to 4, but createViewHolder starts again at
        // 2. An index from 2 to 4 can therefore name either a provider here or the inflater,
        // parent or listener there.
        this.listenerProvider = (Provider) requireNonNullArgument(listenerProvider, 1);
        this.libraryRepositoryProvider = (Provider) requireNonNullArgument(libraryRepositoryProvider, 2);
        this.lifecycleOwnerProvider = (Provider) requireNonNullArgument(lifecycleOwnerProvider, 3);
        this.dispatchersProvider = (Provider) requireNonNullArgument(dispatchersProvider, 4);
    }

    public LabelFilterViewHolder createViewHolder(int viewType, LayoutInflater inflater, ViewGroup parent) {
        return new LabelFilterViewHolder(
                viewType,
                (LayoutInflater) requireNonNullArgument(inflater, 2),
                (ViewGroup) requireNonNullArgument(parent, 3),
                (LabelListener) requireNonNullArgument(listenerProvider.get(), 4),
                (DocumentRepository) requireNonNullArgument(libraryRepositoryProvider.get(), 5),
                (HasLifecycle) requireNonNullArgument(lifecycleOwnerProvider.get(), 6),
                (SchedulerProvider) requireNonNullArgument(dispatchersProvider.get(), 7)
        );
    }

    @Override
    public LabelFilterViewHolder createHolder(int viewType, LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(viewType, inflater, parent);
    }

    /**
     * Returns its argument unchanged so each check can sit inline inside its cast.
     */
    private static Object requireNonNullArgument(Object arg, int argIdx) {
        if (arg == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argIdx);
        }
        return arg;
    }
}
