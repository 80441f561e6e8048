/*
 * Builds AvatarViewHolder rows through AutoFactory. Its only dependency is a ModelCreator, taken
 * from its Provider once per holder.
 */
package cybevel;

import app.list.decor.AutoFactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import javax.inject.Provider;

public final class DrawerViewFactory implements AutoFactory {

    private final Provider<ModelCreator> modelProvider;

    public DrawerViewFactory(Provider<ModelCreator> modelProvider) {
        // A null Provider fails here with index 1, when the object is wired, rather than on the
        // first row.
        this.modelProvider = checkNotNull(modelProvider, 1);
    }

    @Override
    public AvatarViewHolder createHolder(int j, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return createDrawerView(j, layoutInflater, viewGroup);
    }
    public AvatarViewHolder createDrawerView(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Checks the inflater (2), the parent (3), then the ModelCreator (4). A Provider that
        // returns null fails with index 4, after the inflater and parent have passed.
        return (
            new AvatarViewHolder(
                    i,
                    checkNotNull(layoutInflater, 2),
                    checkNotNull(viewGroup, 3),
                    checkNotNull(modelProvider.get(), 4)
            )
        );
    }

    /**
     * Hands back its argument so the check nests inside the constructor call.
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
