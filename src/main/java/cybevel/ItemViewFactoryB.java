/*
 * Builds ExpandableGroupViewHolder rows through AutoFactory. The constructor keeps an ItemGroup
 * Provider and a FactoryAdapter Provider and rejects null ones. createItemView resolves both per
 * holder and passes them, checked, along with the row int, inflater and parent.
 */
package cybevel;

import app.list.decor.AutoFactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import javax.inject.Provider;

import app.list.decor.FactoryAdapter;
import app.list.decor.ItemGroup;

public final class ItemViewFactoryB implements AutoFactory {

    private final Provider<ItemGroup> rowModelProvider;
    private final Provider<FactoryAdapter> rowPresenterProvider;

    public ItemViewFactoryB(Provider<ItemGroup> rowModelProvider, Provider<FactoryAdapter> rowPresenterProvider) {
        // A null rowModelProvider gives index 1; a null rowPresenterProvider gives index 2.
        this.rowModelProvider = checkNotNull(rowModelProvider, 1);
        this.rowPresenterProvider = checkNotNull(rowPresenterProvider, 2);
    }

    @Override
    public ExpandableGroupViewHolder createHolder(int j, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Forwards to createItemView with the same arguments.
        return createItemView(j, layoutInflater, viewGroup);
    }
    public ExpandableGroupViewHolder createItemView(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Checks run in this order: inflater 2, parent 3, ItemGroup 4, FactoryAdapter 5. For
        // example, a null parent throws with index 3 before either Provider is asked.
        return (
                new ExpandableGroupViewHolder(
                        i,
                        checkNotNull(layoutInflater, 2),
                        checkNotNull(viewGroup, 3),
                        checkNotNull(rowModelProvider.get(), 4),
                        checkNotNull(rowPresenterProvider.get(), 5)
                )
        );
    }

    /**
     * Returns non-null input as is, so the result can be passed straight to the holder.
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
