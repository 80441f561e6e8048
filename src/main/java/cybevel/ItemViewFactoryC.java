/*
 * Builds VotingResultsViewHolder rows through AutoFactory. With no dependencies, the holder gets
 * only the row int, inflater and parent, and the inflater and parent are null-checked with indices
 * 2 and 3.
 */
package cybevel;

import app.list.decor.AutoFactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class ItemViewFactoryC implements AutoFactory {

    @Override
    public VotingResultsViewHolder createHolder(int j, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Forwards unchanged to createItemView.
        return createItemView(j, layoutInflater, viewGroup);
    }
    public VotingResultsViewHolder createItemView(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return (
            new VotingResultsViewHolder(
                    i,
                    checkNotNull(layoutInflater, 2),
                    checkNotNull(viewGroup, 3)
            )
        );
    }

    /**
     * Throws a NullPointerException that names the index; otherwise returns the argument.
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
