/*
 * Builds CommitteesViewHolder rows through AutoFactory. Each holder gets a DateTimeFormatter
 * fetched from its Provider at creation time, along with the row int, inflater and parent.
 */
package cybevel;

import org.threeten.bp.format.DateTimeFormatter;

import app.list.decor.AutoFactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import javax.inject.Provider;

public final class ToolbarViewFactory implements AutoFactory {

    private final Provider<DateTimeFormatter> presenterProvider;

    public ToolbarViewFactory(Provider<DateTimeFormatter> presenterProvider) {
        // A null Provider fails here with index 1.
        this.presenterProvider = checkNotNull(presenterProvider, 1);
    }

    @Override
    public CommitteesViewHolder createHolder(int j, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Forwards to createToolbarView with the same arguments.
        return createToolbarView(j, layoutInflater, viewGroup);
    }
    public CommitteesViewHolder createToolbarView(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The inflater is checked as 2, the parent as 3 and the formatter as 4; a Provider that
        // returns null throws only when a row is created.
        return (
                new CommitteesViewHolder(
                        i,
                        checkNotNull(layoutInflater, 2),
                        checkNotNull(viewGroup, 3),
                        checkNotNull(presenterProvider.get(), 4)
                )
        );
    }

    /**
     * Returns the argument unchanged when it is non-null.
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
