/*
 * Builds AvatarItemViewHolder instances, taking a ModelCreator from the injected Provider on every
 * call. createHolder, the AutoFactory entry point, forwards to createItem, which null-checks each
 * object argument before constructing.
 */
package app.filterlist;

import cybevel.ModelCreator;

import app.list.decor.AutoFactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import javax.inject.Provider;

public final class ItemViewFactory implements AutoFactory {
    private final Provider provider;

    public ItemViewFactory(Provider provider) {
        this.provider = (Provider)checkArgument(provider, 1);
    }

    /**
     * Returns the argument unchanged, or throws NullPointerException with its index; for example,
     * a null inflater reports index 2.
     */
    private static Object checkArgument(Object object, int index) {
        if(object == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
        } else {
            return object;
        }
    }

    public AvatarItemViewHolder createItem(int layout, LayoutInflater inflater, ViewGroup parent) {
        // A null provider value fails at index 4, and a non-ModelCreator value throws
        // ClassCastException before the check.
        return new AvatarItemViewHolder(layout, (LayoutInflater)checkArgument(inflater, 2), (ViewGroup)checkArgument(parent, 3), (ModelCreator)checkArgument((ModelCreator)this.provider.get(), 4));
    }

    @Override
    public AvatarItemViewHolder createHolder(int layout, LayoutInflater inflater, ViewGroup parent) {
        return createItem(layout, inflater, parent);
    }
}
