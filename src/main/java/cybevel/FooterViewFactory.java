/*
 * Builds ParticipantsViewHolder rows through AutoFactory. The constructor keeps a ModelCreator
 * Provider and a FactoryAdapter Provider and rejects a null one with index 1 or 2. Every holder
 * request resolves both again and checks them with indices 4 and 5, after the inflater (2) and
 * parent (3).
 */
package cybevel;

import app.list.decor.AutoFactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import javax.inject.Provider;

import app.list.decor.FactoryAdapter;

public final class FooterViewFactory implements AutoFactory {

    private final Provider<ModelCreator> modelProvider;
    private final Provider<FactoryAdapter> presenterProvider;

    public FooterViewFactory(Provider<ModelCreator> modelProvider, Provider<FactoryAdapter> presenterProvider) {
        this.modelProvider = checkNotNull(modelProvider, 1);
        this.presenterProvider = checkNotNull(presenterProvider, 2);
    }

    @Override
    public ParticipantsViewHolder createHolder(int j, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Forwards unchanged; createFooterView holds the only construction logic.
        return createFooterView(j, layoutInflater, viewGroup);
    }
    public ParticipantsViewHolder createFooterView(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The ModelCreator is resolved before the FactoryAdapter; if the first yields null, the
        // second Provider is never asked.
        return (
            new ParticipantsViewHolder(
                    i,
                    checkNotNull(layoutInflater, 2),
                    checkNotNull(viewGroup, 3),
                    checkNotNull(modelProvider.get(), 4),
                    checkNotNull(presenterProvider.get(), 5)
            )
        );
    }

    /**
     * argumentIndex only feeds the exception message; it does not change control flow.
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
