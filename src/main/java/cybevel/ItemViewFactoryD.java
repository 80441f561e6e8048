/*
 * Builds InfoRowViewHolder rows through AutoFactory with no injected dependencies. Each holder
 * gets the row int plus the inflater and parent, which are null-checked with indices 2 and 3.
 */
package cybevel;

import app.list.decor.AutoFactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class ItemViewFactoryD implements AutoFactory {

    @Override
    public InfoRowViewHolder createHolder(int j, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Gives the same holder as createItemView, reached through the interface.
        return createItemView(j, layoutInflater, viewGroup);
    }
    public InfoRowViewHolder createItemView(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return (
            new InfoRowViewHolder(
                    i,
                    checkNotNull(layoutInflater, 2),
                    checkNotNull(viewGroup, 3)
            )
        );
    }

    /**
     * Returns the value for inline use; a null ends the call with the index in the message.
     */
    private static <T> T checkNotNull(T reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
                            + argumentIndex);
        }
        return reference;
    }
}
