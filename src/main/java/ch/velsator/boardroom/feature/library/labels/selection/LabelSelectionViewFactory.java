/*
 * Creates LabelItemViewHolder items for label selection, taking the click listener from one
 * provider on each call. createHolder is the AutoFactory hook and delegates to createView.
 */
package ch.velsator.boardroom.feature.library.labels.selection;

import app.list.decor.AutoFactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import javax.inject.Provider;

public final class LabelSelectionViewFactory implements AutoFactory {
    private final Provider presenterProvider;

    public LabelSelectionViewFactory(Provider provider) {
        // The provider itself must not be null; its value is resolved later, once per holder.
        this.presenterProvider = (Provider)checkNotNull(provider, 1);
    }

    private static Object checkNotNull(Object o, int i) {
        if(o == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + i);
        } else {
            return o;
        }
    }

    public LabelItemViewHolder createView(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Arguments 2 to 4 are null-checked in order, so a null inflater is reported before a null
        // listener.
        return new LabelItemViewHolder(i, (LayoutInflater)checkNotNull(layoutInflater, 2), (ViewGroup)checkNotNull(viewGroup, 3), (LabelItemViewHolder.OnLabelClickListener)checkNotNull((LabelItemViewHolder.OnLabelClickListener)this.presenterProvider.get(), 4));
    }

    @Override
    public LabelItemViewHolder createHolder(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return this.createView(i, layoutInflater, viewGroup);
    }
}
