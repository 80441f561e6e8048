/*
 * Supplies FilterItemBinder holders through the AutoFactory contract; createHolder just delegates
 * to newView.
 */
package app.factory;

import app.list.decor.AutoFactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class ViewFactory implements AutoFactory {
    private static Object requireNonNull(Object obj, int i) {
        if (obj == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + i);
        }
        return obj;
    }

    @Override
    public FilterItemBinder createHolder(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return newView(i, layoutInflater, viewGroup);
    }

    public FilterItemBinder newView(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The int i is passed on with no check; the inflater and parent are null-checked as
        // arguments 2 and 3, matching their position in the call.
        return new FilterItemBinder(i, (LayoutInflater) requireNonNull(layoutInflater, 2), (ViewGroup) requireNonNull(viewGroup, 3));
    }
}
