/*
 * Creates InflatedViewHolder instances for the AutoFactory contract. createHolder delegates to
 * createViewHolder, which rejects a null inflater or parent before it constructs the holder with
 * viewType.
 */
package app.ui.holders;

import app.list.decor.AutoFactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

// from @AutoFactory
public final class PageViewFactory implements AutoFactory {

    public InflatedViewHolder createViewHolder(int viewType, LayoutInflater inflater, ViewGroup parent) {
        return new InflatedViewHolder(
                viewType,
                (LayoutInflater) requireNonNullArgument(inflater, 2),
                (ViewGroup) requireNonNullArgument(parent, 3)
        );
    }

    @Override
    public InflatedViewHolder createHolder(int viewType, LayoutInflater inflater, ViewGroup parent) {
        // Runs the same null checks as direct callers of createViewHolder, so both paths fail the
        // same way on null input.
        return createViewHolder(viewType, inflater, parent);
    }

    /**
     * The index in the message follows parameter positions, so a null parent reports 3.
     */
    private static Object requireNonNullArgument(Object arg, int argIdx) {
        if (arg == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argIdx);
        }
        return arg;
    }
}
