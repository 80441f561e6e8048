/*
 * Creates LabelFilterSelectionAdapter instances for a list's factory adapter: createHolder
 * delegates to createViewHolder, which checks each argument and the listener from the provider for
 * null before constructing the adapter.
 */
package ch.velsator.boardroom.feature.library.labels.filterselection;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.list.decor.AutoFactory;

import app.ui.items.LabelListener;

import javax.inject.Provider;

// from @AutoFactory
/**
 * Builds the editable label rows; the label listener is asked for on each create call.
 */
public final class LabelFilterSectionViewHolderFactory implements AutoFactory {
    /**
     * This holds a provider rather than a listener, so each created row gets whatever the provider
     * returns at that moment.
     */
    private final Provider clickHandlerProvider;

    public LabelFilterSectionViewHolderFactory(Provider clickHandlerProvider) {
        // A null provider fails here at construction, reported as argument index 1, rather than at
        // the first row.
        this.clickHandlerProvider = (Provider) requireNonNullArgument(clickHandlerProvider, 1);
    }

    public LabelFilterSelectionAdapter createViewHolder(int viewType, LayoutInflater inflater, ViewGroup parent) {
        // Indices 2 to 4 name the inflater, parent and provided listener; viewType is a primitive
        // int and is not checked.
        return new LabelFilterSelectionAdapter(
                viewType,
                (LayoutInflater) requireNonNullArgument(inflater, 2),
                (ViewGroup) requireNonNullArgument(parent, 3),
                (LabelListener) requireNonNullArgument(clickHandlerProvider.get(), 4)
        );
    }

    @Override
    public LabelFilterSelectionAdapter createHolder(int viewType, LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(viewType, inflater, parent);
    }

    /**
     * Returns its argument unchanged so the check can sit inline inside each cast.
     */
    private static Object requireNonNullArgument(Object arg, int argIdx) {
        if (arg == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argIdx);
        }
        return arg;
    }
}
