/*
 * Creates FilterViewHolder items for a list, taking the filter listener from a single provider
 * each time a holder is built.
 */
package ch.velsator.boardroom.feature.library.filters;

import app.list.decor.AutoFactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import javax.inject.Provider;

public final class FileFiltersViewFactory implements AutoFactory {
    private final Provider presenterProvider;

    public FileFiltersViewFactory(Provider provider) {
        this.presenterProvider = (Provider)checkNotNull(provider, 1);
    }

    /**
     * Returns the checked value so it can be used inside the constructor call. The index appears
     * only in the error text.
     */
    private static Object checkNotNull(Object o, int i) {
        if(o == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + i);
        } else {
            return o;
        }
    }

    public FilterViewHolder createView(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The listener is argument 4; a null from the provider throws before any holder exists.
        return new FilterViewHolder(i, (LayoutInflater)checkNotNull(layoutInflater, 2), (ViewGroup)checkNotNull(viewGroup, 3), (FilterViewHolder.FilterListener)checkNotNull((FilterViewHolder.FilterListener)this.presenterProvider.get(), 4));
    }

    @Override
    public FilterViewHolder createHolder(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return this.createView(i, layoutInflater, viewGroup);
    }
}
