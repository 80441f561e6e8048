/*
 * Holder factory for the attendee list: the constructor rejects null providers, and createHolder
 * null-checks the inflater, the parent and both provider results before it builds an
 * AvatarListItemViewHolder.
 */
package app.avatar.list;

import app.list.decor.AutoFactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cybevel.ModelCreator;

import javax.inject.Provider;

/**
 * Builds the attendee rows, passing each one a ModelCreator and the dialog host fetched fresh from
 * the providers.
 */
public final class AttendeeViewHolderFactory implements AutoFactory {

    private final Provider<ModelCreator> avatarManagerFactoryProvider;

    private final Provider<PresentationDialogHost> clickListenerProvider;

    public AttendeeViewHolderFactory(Provider<ModelCreator> avatarManagerFactoryProvider, Provider<PresentationDialogHost> clickListenerProvider) {
        // Indices 1 and 2 only label the failing constructor argument in the thrown message.
        this.avatarManagerFactoryProvider = checkNotNull(avatarManagerFactoryProvider, 1);
        this.clickListenerProvider = checkNotNull(clickListenerProvider, 2);
    }

    @Override
    public AvatarListItemViewHolder createHolder(int layout, LayoutInflater inflater, ViewGroup parent) {
        // The layout id is a primitive int and passes unchecked; a provider that returns null
        // throws NullPointerException with index 4 or 5 before any holder is built.
        return new AvatarListItemViewHolder(
                layout,
                checkNotNull(inflater, 2),
                checkNotNull(parent, 3),
                checkNotNull(avatarManagerFactoryProvider.get(), 4),
                checkNotNull(clickListenerProvider.get(), 5));
    }

    /**
     * Returns its argument unchanged so checks can wrap expressions inline; the index only labels
     * the failing argument in the message.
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
