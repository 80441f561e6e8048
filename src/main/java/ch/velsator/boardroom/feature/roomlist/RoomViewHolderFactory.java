/*
 * Creates RoomListViewHolder rows for a list adapter. The constructor stores six providers and
 * rejects any null one. Each createHolder call goes through createViewHolder, which takes a fresh
 * value from every provider and passes them, with the view type, inflater and parent, to the
 * holder. So a provider that returns new objects gives each row its own downloader, cryptor and so
 * on.
 */
package ch.velsator.boardroom.feature.roomlist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.crypto2.Cryptor2;
import app.document.storage.DocumentDownloader;
import app.list.decor.AutoFactory;
import app.list.decor.ItemGroup;
import app.schedulers.SchedulerProvider;
import app.viewmodel.HasLifecycle;

import click.RoomOnlyClickListener;

import javax.inject.Provider;

// from @AutoFactory
/**
 * Builds the room rows; every provider is asked for its value on each create call.
 */
public final class RoomViewHolderFactory implements AutoFactory {
    private final Provider downloaderProvider;
    private final Provider expandHandlersProvider;
    private final Provider lifecycleOwnerProvider;
    private final Provider cryptorProvider;
    private final Provider clickHandlerProvider;
    private final Provider dispatchersProvider;

    public RoomViewHolderFactory(Provider downloaderProvider, Provider expandHandlersProvider, Provider lifecycleOwnerProvider,
            Provider cryptorProvider, Provider clickHandlerProvider, Provider dispatchersProvider) {
        // The constructor checks number the providers 1 to 6 in parameter order, so a null
        // cryptorProvider, for example, reports index 4.
        this.downloaderProvider = (Provider) requireNonNullArgument(downloaderProvider, 1);
        this.expandHandlersProvider = (Provider) requireNonNullArgument(expandHandlersProvider, 2);
        this.lifecycleOwnerProvider = (Provider) requireNonNullArgument(lifecycleOwnerProvider, 3);
        this.cryptorProvider = (Provider) requireNonNullArgument(cryptorProvider, 4);
        this.clickHandlerProvider = (Provider) requireNonNullArgument(clickHandlerProvider, 5);
        this.dispatchersProvider = (Provider) requireNonNullArgument(dispatchersProvider, 6);
    }

    /**
     * The checks here number the inflater 2, the parent 3 and the provider values 4 to 9, so an
     * index alone does not tell a construction failure from a create failure. For example, a null
     * lifecycle owner from its provider reports 6, the same index a null dispatchersProvider
     * reports at construction.
     */
    public RoomListViewHolder createViewHolder(int viewType, LayoutInflater inflater, ViewGroup parent) {
        return new RoomListViewHolder(
                viewType,
                (LayoutInflater) requireNonNullArgument(inflater, 2),
                (ViewGroup) requireNonNullArgument(parent, 3),
                (DocumentDownloader) requireNonNullArgument(downloaderProvider.get(), 4),
                (ItemGroup) requireNonNullArgument(expandHandlersProvider.get(), 5),
                (HasLifecycle) requireNonNullArgument(lifecycleOwnerProvider.get(), 6),
                (Cryptor2) requireNonNullArgument(cryptorProvider.get(), 7),
                (RoomOnlyClickListener) requireNonNullArgument(clickHandlerProvider.get(), 8),
                (SchedulerProvider) requireNonNullArgument(dispatchersProvider.get(), 9)
        );
    }

    @Override
    public RoomListViewHolder createHolder(int viewType, LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(viewType, inflater, parent);
    }

    /**
     * Returns the argument unchanged, so each check can sit inline inside a cast or a constructor
     * call.
     */
    private static Object requireNonNullArgument(Object arg, int argIdx) {
        if (arg == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argIdx);
        }
        return arg;
    }
}
