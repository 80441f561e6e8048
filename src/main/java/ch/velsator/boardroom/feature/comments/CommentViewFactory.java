/*
 * Builds comment edit view holders for a list. The constructor stores eight providers after
 * rejecting null ones. Each createView call pulls a fresh value from every provider and passes
 * them, with the inflater and parent, to a new CommentEditViewHolder. createHolder is the
 * AutoFactory entry point and simply delegates to createView.
 */
package ch.velsator.boardroom.feature.comments;

import app.list.decor.AutoFactory;
import cybevel.ModelCreator;
import app.text.MentionTokenizer;
import app.viewmodel.HasLifecycle;
import app.schedulers.SchedulerProvider;

import android.content.ClipboardManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import javax.inject.Provider;

public final class CommentViewFactory implements AutoFactory {
    private final Provider configProvider;
    private final Provider sessionProvider;
    private final Provider settingsProvider;
    private final Provider authProvider;
    private final Provider clipboardProvider;
    private final Provider userProvider;
    private final Provider commentsProvider;
    private final Provider dialogProvider;

    public CommentViewFactory(Provider provider0, Provider provider1, Provider provider2,
            Provider provider3, Provider provider4,
            Provider provider5, Provider provider6,
            Provider provider7) {
        this.configProvider = (Provider)checkNotNull(provider0, 1);
        this.sessionProvider = (Provider)checkNotNull(provider1, 2);
        this.settingsProvider = (Provider)checkNotNull(provider2, 3);
        this.authProvider = (Provider)checkNotNull(provider3, 4);
        this.clipboardProvider = (Provider)checkNotNull(provider4, 5);
        this.userProvider = (Provider)checkNotNull(provider5, 6);
        this.commentsProvider = (Provider)checkNotNull(provider6, 7);
        this.dialogProvider = (Provider)checkNotNull(provider7, 8);
    }

    /**
     * Returns its argument unchanged so it can wrap values inline. The index only labels the
     * NullPointerException message; for example, a null layoutInflater reports "Argument index:
     * 2".
     */
    private static Object checkNotNull(Object o, int i) {
        if(o == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + i);
        } else {
            return o;
        }
    }

    /**
     * Arguments match the holder's constructor by position, so the value from configProvider is
     * the edit listener and the value from dialogProvider is the SchedulerProvider. The clipboard
     * value is passed without a null check, and commentsProvider is handed over as a Provider
     * rather than resolved here. Index 1 is the int position, which cannot be null.
     */
    public CommentEditViewHolder createView(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new CommentEditViewHolder(i, (LayoutInflater)checkNotNull(layoutInflater, 2), (ViewGroup)checkNotNull(viewGroup, 3), (CommentEditViewHolder.CommentEditListener)checkNotNull((CommentEditViewHolder.CommentEditListener)this.configProvider.get(), 4), (ModelCreator)checkNotNull((ModelCreator)this.sessionProvider.get(), 5), (MentionTokenizer)checkNotNull((MentionTokenizer)this.settingsProvider.get(), 6), (HasLifecycle)checkNotNull((HasLifecycle)this.authProvider.get(), 7), (ClipboardManager)this.clipboardProvider.get(), (CommentEditorFactory)checkNotNull((CommentEditorFactory)this.userProvider.get(), 9), this.commentsProvider, (SchedulerProvider)checkNotNull((SchedulerProvider)this.dialogProvider.get(), 11));
    }

    @Override
    public CommentEditViewHolder createHolder(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return this.createView(i, layoutInflater, viewGroup);
    }
}
