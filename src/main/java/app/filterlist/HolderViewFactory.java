/*
 * Builds FilterItemViewHolder instances, taking a HasLifecycle from the injected Provider on every
 * call. createHolder, the AutoFactory entry point, forwards to createItem, which null-checks each
 * object argument before constructing.
 */
package app.filterlist;

import app.list.decor.AutoFactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import javax.inject.Provider;

import app.viewmodel.HasLifecycle;

public final class HolderViewFactory implements AutoFactory {
    private final Provider provider;

    public HolderViewFactory(Provider provider) {
        this.provider = (Provider)checkArgument(provider, 1);
    }

    /**
     * Returns the argument unchanged, or throws NullPointerException naming its index; for
     * example, a null parent reports index 3.
     */
    private static Object checkArgument(Object object, int index) {
        if(object == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
        } else {
            return object;
        }
    }

    public FilterItemViewHolder createItem(int layout, LayoutInflater inflater, ViewGroup parent) {
        // The provider's value is fetched per holder. A null value fails at index 4, and a
        // non-HasLifecycle value throws ClassCastException first.
        return new FilterItemViewHolder(layout, (LayoutInflater)checkArgument(inflater, 2), (ViewGroup)checkArgument(parent, 3), (HasLifecycle)checkArgument((HasLifecycle)this.provider.get(), 4));
    }

    @Override
    public FilterItemViewHolder createHolder(int layout, LayoutInflater inflater, ViewGroup parent) {
        return createItem(layout, inflater, parent);
    }
}
