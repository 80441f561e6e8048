/*
 * Callbacks through which comment and thread changes are pushed to a view, each keyed by string
 * ids for the view, thread or comment concerned.
 */
package app.comments2;

public interface CommentsView {
    void setAcknowledged(String viewId, boolean acknowledged);

    void showCommentAdded(String viewId, String commentId, String threadId, String clientId);

    void showCommentRemoved(String viewId, String commentId);

    void showLoading(String viewId);

    void showThreadRemoved(String threadId);

    void showThreadUpdated(String viewId, String threadId, String commentId);
}
