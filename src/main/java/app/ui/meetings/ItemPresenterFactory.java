/*
 * Creates PreparednessViewHolder instances for a list through the AutoFactory interface. The
 * callbacks provider is stored at construction and asked for a MeetingListCallbacks on every
 * holder creation. Each reference argument is null-checked, and the NullPointerException message
 * carries a numbered index.
 */
package app.ui.meetings;

import app.list.decor.AutoFactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "CanBeFinal",
        "NonFinalStaticField"
})
public final class ItemPresenterFactory
        implements AutoFactory {
    private final Provider<MeetingListCallbacks> callbacksProvider;

    public ItemPresenterFactory(Provider<MeetingListCallbacks> callbacksProvider) {
        // Checking here makes a null provider fail at construction with index 1, rather than on
        // the first holder creation.
        this.callbacksProvider = (Provider<MeetingListCallbacks>) checkArgument(callbacksProvider, 1);
    }

    @Override
    public PreparednessViewHolder createHolder(int viewType, LayoutInflater inflater, ViewGroup group) {
        return createItemPresenter(viewType, inflater, group);
    }

    public PreparednessViewHolder createItemPresenter(
            int viewType, LayoutInflater inflater, ViewGroup group) {
        // viewType is a primitive and is not checked. The per-call indices are 2 for inflater, 3
        // for group and 4 for the callbacks the provider returns.
        return new PreparednessViewHolder(
                viewType,
                (LayoutInflater) checkArgument(inflater, 2),
                (ViewGroup) checkArgument(group, 3),
                (MeetingListCallbacks) checkArgument(callbacksProvider.get(), 4));
    }

    // Returns its input unchanged so the check can sit inline inside a cast. The index names which
    // argument was null in the exception message.
    private static Object checkArgument(Object value, int index) {
        if (value == null) {
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
                            + index);
        }
        return value;
    }
}
