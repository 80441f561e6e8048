/*
 * Base binding for a row layout that shows a label, a value, a sub value and an included member
 * info layout, with a TaskAndDecisionHistoryAssignedData model supplied through setRow.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.taskhistory.TaskAndDecisionHistoryAssignedData;

public abstract class DetailRowsBinding extends ViewDataBinding {

    /**
     * Holds the row model for subclasses.
     */
    protected TaskAndDecisionHistoryAssignedData rowModel;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final IconItemBinding memberInfo;

    @NonNull
    public final TextView subValueView;
    @NonNull
    public final TextView valueView;
    protected DetailRowsBinding(Object bindingComponent, View root, int localFieldCount
            , TextView labelView, IconItemBinding memberInfo
            , TextView subText, TextView valueText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.labelView = labelView;
        this.memberInfo = memberInfo;
        // The constructor takes the sub text before the value text; each one is stored in its
        // matching field.
        this.valueView = valueText;
        this.subValueView = subText;
    }

    public abstract void setRow(@Nullable TaskAndDecisionHistoryAssignedData model);

}
