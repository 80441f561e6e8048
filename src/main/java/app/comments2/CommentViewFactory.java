/*
 * AutoFactory for CommentsViewHolder, which needs no injected dependencies. Only the caller's
 * layout id, inflater and parent are passed through, and a null inflater or parent is rejected.
 */
package app.comments2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.list.decor.AutoFactory;

import ch.velsator.boardroom.feature.comments.CommentsViewHolder;

public final class CommentViewFactory implements AutoFactory {
    private static Object checkArgument(Object o, int i) {
        if (o == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + i);
        }
        return o;
    }

    public CommentsViewHolder createViewHolder(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        // Indices 2 and 3 match the positions of inflater and parent in createViewHolder's
        // parameter list, where layoutId is first.
        return new CommentsViewHolder(layoutId, (LayoutInflater) checkArgument(inflater, 2), (ViewGroup) checkArgument(parent, 3));
    }

    @Override
    public CommentsViewHolder createHolder(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(layoutId, inflater, parent);
    }
}
