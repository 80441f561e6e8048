/*
 * Creates NoOpViewHolder instances. createHolder, the AutoFactory entry point, forwards to
 * createViewHolder. That method null-checks inflater and parent, then passes them with viewType to
 * the holder constructor.
 */
package app.ui.holders;

import app.list.decor.AutoFactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

// from @AutoFactory
public final class ItemViewFactory implements AutoFactory {

    public NoOpViewHolder createViewHolder(int viewType, LayoutInflater inflater, ViewGroup parent) {
        return new NoOpViewHolder(
                viewType,
                (LayoutInflater) requireNonNullArgument(inflater, 2),
                (ViewGroup) requireNonNullArgument(parent, 3)
        );
    }

    @Override
    public NoOpViewHolder createHolder(int viewType, LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(viewType, inflater, parent);
    }

    /**
     * Throws a NullPointerException that names the argument index: 2 for a null inflater and 3 for
     * a null parent. viewType is a primitive int and is never checked.
     */
    private static Object requireNonNullArgument(Object arg, int argIdx) {
        if (arg == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argIdx);
        }
        return arg;
    }
}
