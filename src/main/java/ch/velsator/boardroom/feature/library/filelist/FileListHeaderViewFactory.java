/*
 * Creates FileItemViewHolder rows for a list, taking the click listener from one provider on every
 * call.
 */
package ch.velsator.boardroom.feature.library.filelist;

import app.list.decor.AutoFactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import javax.inject.Provider;

public final class FileListHeaderViewFactory implements AutoFactory {
    private final Provider presenterProvider;

    public FileListHeaderViewFactory(Provider provider) {
        // A null provider is rejected here, at construction, with index 1 rather than later when a
        // row is built.
        this.presenterProvider = (Provider)checkNotNull(provider, 1);
    }

    private static Object checkNotNull(Object o, int i) {
        if(o == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + i);
        } else {
            return o;
        }
    }

    public FileItemViewHolder createView(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The provider's value is fetched once per holder and null-checked as argument 4. The int
        // position is argument 1 and needs no check.
        return new FileItemViewHolder(i, (LayoutInflater)checkNotNull(layoutInflater, 2), (ViewGroup)checkNotNull(viewGroup, 3), (FileItemViewHolder.OnFileClickListener)checkNotNull((FileItemViewHolder.OnFileClickListener)this.presenterProvider.get(), 4));
    }

    @Override
    public FileItemViewHolder createHolder(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return this.createView(i, layoutInflater, viewGroup);
    }
}
