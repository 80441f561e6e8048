/*
 * Builds CommentViewHolder instances for a list adapter through the AutoFactory interface. The
 * constructor stores seven providers. Each createHolder call combines the caller's layout id,
 * inflater and parent with the current get() value of every provider and passes them all to the
 * CommentViewHolder constructor. Every object reference goes through checkArgument, both when the
 * factory is built and each time a holder is made, so a null fails at once with an indexed
 * NullPointerException and never reaches the holder.
 */
package app.comments2;

import cybevel.ModelCreator;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.list.decor.AutoFactory;
import app.schedulers.SchedulerProvider;

import ch.velsator.boardroom.feature.comments.CommentEditorFactory;
import ch.velsator.boardroom.feature.comments.CommentViewHolder;

import javax.inject.Provider;

import app.viewmodel.HasLifecycle;

import org.threeten.bp.format.DateTimeFormatter;

import time.Clock;

public final class CommentDetailsViewFactory implements AutoFactory {
    private final Provider commentEditorFactoryProvider;
    private final Provider modelCreatorProvider;
    private final Provider viewProvider;
    private final Provider lifecycleProvider;
    private final Provider clockProvider;
    private final Provider schedulerProvider;
    private final Provider dateFormatterProvider;

    /**
     * checkArgument indices follow this parameter order, not the field order above. A null
     * clockProvider, for example, fails with "Argument index: 3".
     */
    public CommentDetailsViewFactory(Provider viewProvider, Provider dateFormatterProvider, Provider clockProvider, Provider modelCreatorProvider, Provider commentEditorFactoryProvider, Provider lifecycleProvider, Provider schedulerProvider) {
        this.viewProvider = (Provider) checkArgument(viewProvider, 1);
        this.dateFormatterProvider = (Provider) checkArgument(dateFormatterProvider, 2);
        this.clockProvider = (Provider) checkArgument(clockProvider, 3);
        this.modelCreatorProvider = (Provider) checkArgument(modelCreatorProvider, 4);
        this.commentEditorFactoryProvider = (Provider) checkArgument(commentEditorFactoryProvider, 5);
        this.lifecycleProvider = (Provider) checkArgument(lifecycleProvider, 6);
        this.schedulerProvider = (Provider) checkArgument(schedulerProvider, 7);
    }

    /**
     * Returns its argument unchanged so the check can sit inline inside an expression; the index
     * only labels the exception message.
     */
    private static Object checkArgument(Object o, int i) {
        if (o == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + i);
        }
        return o;
    }

    public CommentViewHolder createViewHolder(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        // Index 1 is layoutId, a primitive that cannot be null, so the checks start at 2. The
        // provider values take indices 4 to 10 in the order the holder constructor expects them,
        // and a provider returning null aborts creation with its index.
        return new CommentViewHolder(layoutId, (LayoutInflater) checkArgument(inflater, 2), (ViewGroup) checkArgument(parent, 3), (CommentsView) checkArgument((CommentsView) this.viewProvider.get(), 4), (DateTimeFormatter) checkArgument((DateTimeFormatter) this.dateFormatterProvider.get(), 5), (Clock) checkArgument((Clock) this.clockProvider.get(), 6), (ModelCreator) checkArgument((ModelCreator) this.modelCreatorProvider.get(), 7), (CommentEditorFactory) checkArgument((CommentEditorFactory) this.commentEditorFactoryProvider.get(), 8), (HasLifecycle) checkArgument((HasLifecycle) this.lifecycleProvider.get(), 9), (SchedulerProvider) checkArgument((SchedulerProvider) this.schedulerProvider.get(), 10));
    }

    /**
     * Interface entry point; it delegates so both methods return the same checked holder.
     */
    @Override
    public CommentViewHolder createHolder(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(layoutId, inflater, parent);
    }
}
