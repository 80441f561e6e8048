/*
 * Creates AvatarViewHolder rows. Each create call checks the inflater and the parent for null,
 * takes the provider's current value and passes all three, with the view type, to the holder's
 * constructor. createHolder is the AutoFactory entry point and only forwards to createViewHolder.
 */
package app.mirira.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.list.decor.AutoFactory;

import cybevel.ModelCreator;

import javax.inject.Provider;

// from @AutoFactory
/**
 * Builds the avatar rows of a task or decision; the avatar manager factory is asked for on each create call.
 */
public final class AvatarViewHolderFactory implements AutoFactory {
    private final Provider avatarManagerFactoryProvider;

    public AvatarViewHolderFactory(Provider avatarManagerFactoryProvider) {
        // Checked at construction with index 1, so a missing provider fails at once rather than on
        // the first create call.
        this.avatarManagerFactoryProvider = (Provider) requireNonNullArgument(avatarManagerFactoryProvider, 1);
    }

    public AvatarViewHolder createViewHolder(int viewType, LayoutInflater inflater, ViewGroup parent) {
        // A null value from the provider fails with index 4. A value of another type fails the
        // ModelCreator cast with ClassCastException.
        return new AvatarViewHolder(
                viewType,
                (LayoutInflater) requireNonNullArgument(inflater, 2),
                (ViewGroup) requireNonNullArgument(parent, 3),
                (ModelCreator) requireNonNullArgument(avatarManagerFactoryProvider.get(), 4)
        );
    }

    @Override
    public AvatarViewHolder createHolder(int viewType, LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(viewType, inflater, parent);
    }

    /**
     * Each index names the argument's position, so a null parent gives a message ending in
     * "Argument index: 3".
     */
    private static Object requireNonNullArgument(Object arg, int argIdx) {
        if (arg == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argIdx);
        }
        return arg;
    }
}
