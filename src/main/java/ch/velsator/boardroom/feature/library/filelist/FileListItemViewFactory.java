/*
 * Creates DocumentViewHolder items from two providers: one yields the ImageViewHolderCreator and
 * the other the click listener. Both are resolved again for each holder, and createHolder forwards
 * to createView.
 */
package ch.velsator.boardroom.feature.library.filelist;

import app.list.decor.AutoFactory;
import app.factory.ImageViewHolderCreator;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import javax.inject.Provider;

public final class FileListItemViewFactory implements AutoFactory {
    private final Provider presenterProvider;
    private final Provider adapterProvider;

    public FileListItemViewFactory(Provider provider0, Provider provider1) {
        this.presenterProvider = (Provider)checkNotNull(provider0, 1);
        this.adapterProvider = (Provider)checkNotNull(provider1, 2);
    }

    /**
     * Passes non-null values through unchanged; a null one throws a NullPointerException naming
     * the given argument index.
     */
    private static Object checkNotNull(Object o, int i) {
        if(o == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + i);
        } else {
            return o;
        }
    }

    public DocumentViewHolder createView(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Indices 2 and 3 cover the inflater and parent; 4 and 5 cover the values from
        // presenterProvider and adapterProvider, in that order.
        return new DocumentViewHolder(i, (LayoutInflater)checkNotNull(layoutInflater, 2), (ViewGroup)checkNotNull(viewGroup, 3), (ImageViewHolderCreator)checkNotNull((ImageViewHolderCreator)this.presenterProvider.get(), 4), (DocumentViewHolder.DocumentClickListener)checkNotNull((DocumentViewHolder.DocumentClickListener)this.adapterProvider.get(), 5));
    }

    @Override
    public DocumentViewHolder createHolder(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return this.createView(i, layoutInflater, viewGroup);
    }
}
