/*
 * Creates TextViewHolder instances through AutoFactory. It has no dependencies, so only the
 * inflater and parent group are null-checked, with indices 2 and 3, while viewType is passed
 * through unchecked.
 */
package app.ui.meetings;

import app.list.decor.AutoFactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "CanBeFinal",
        "NonFinalStaticField"
})
public final class SimpleViewFactory implements AutoFactory {
    public SimpleViewFactory() {
    }

    @Override
    public TextViewHolder createHolder(int viewType, LayoutInflater inflater, ViewGroup group) {
        return createSimpleView(viewType, inflater, group);
    }

    public TextViewHolder createSimpleView(int viewType, LayoutInflater inflater, ViewGroup group) {
        return new TextViewHolder(
                viewType, (LayoutInflater) checkArgument(inflater, 2), (ViewGroup) checkArgument(group, 3));
    }

    // Returns its input so the check fits inside the constructor call. The index is reported in
    // the NullPointerException message.
    private static Object checkArgument(Object value, int index) {
        if (value == null) {
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
                            + index);
        }
        return value;
    }
}
