/*
 * Creates GridDocumentViewHolder items from an ImageViewHolderCreator and a DocumentViewHolder
 * click listener. Each is taken from its provider whenever a holder is built, and createHolder
 * delegates to createView.
 */
package ch.velsator.boardroom.feature.library.filelist;

import app.list.decor.AutoFactory;
import app.factory.ImageViewHolderCreator;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import javax.inject.Provider;

public final class FileListViewFactory implements AutoFactory {
    private final Provider presenterProvider;
    private final Provider adapterProvider;

    public FileListViewFactory(Provider provider0, Provider provider1) {
        // Null providers fail here with index 1 or 2, so createView can call get without a guard.
        this.presenterProvider = (Provider)checkNotNull(provider0, 1);
        this.adapterProvider = (Provider)checkNotNull(provider1, 2);
    }

    private static Object checkNotNull(Object o, int i) {
        if(o == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + i);
        } else {
            return o;
        }
    }

    public GridDocumentViewHolder createView(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A provider returning null fails with index 4 or 5 before the holder is constructed,
        // since every argument is evaluated and checked first.
        return new GridDocumentViewHolder(i, (LayoutInflater)checkNotNull(layoutInflater, 2), (ViewGroup)checkNotNull(viewGroup, 3), (ImageViewHolderCreator)checkNotNull((ImageViewHolderCreator)this.presenterProvider.get(), 4), (DocumentViewHolder.DocumentClickListener)checkNotNull((DocumentViewHolder.DocumentClickListener)this.adapterProvider.get(), 5));
    }

    @Override
    public GridDocumentViewHolder createHolder(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return this.createView(i, layoutInflater, viewGroup);
    }
}
