/*
 * Creates MentionableUserViewHolder instances through the AutoFactory interface. It combines the
 * caller's layout id, inflater and parent with a ModelCreator taken from the single stored
 * provider. Null references are rejected by checkArgument with an indexed NullPointerException.
 */
package app.comments2;

import cybevel.ModelCreator;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.list.decor.AutoFactory;

import ch.velsator.boardroom.feature.comments.MentionableUserViewHolder;

import javax.inject.Provider;

public final class CommentViewAutoFactory implements AutoFactory {
    private final Provider layoutProvider;

    public CommentViewAutoFactory(Provider layoutProvider) {
        // Checked here so a missing provider fails when the factory is built rather than on the
        // first holder.
        this.layoutProvider = (Provider) checkArgument(layoutProvider, 1);
    }

    private static Object checkArgument(Object o, int i) {
        if (o == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + i);
        }
        return o;
    }

    public MentionableUserViewHolder createViewHolder(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        // The provider is queried on every holder creation; a null ModelCreator fails with index
        // 4.
        return new MentionableUserViewHolder(layoutId, (LayoutInflater) checkArgument(inflater, 2), (ViewGroup) checkArgument(parent, 3), (ModelCreator) checkArgument((ModelCreator) this.layoutProvider.get(), 4));
    }

    /**
     * Delegates so the interface path gets the same null checks.
     */
    @Override
    public MentionableUserViewHolder createHolder(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(layoutId, inflater, parent);
    }
}
