/*
 * Defines the abstract base for a one-line summary row. It holds the summary TextView and a
 * FilterLabelData item, which subclasses store through setSummary and render into that view.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.assignees.FilterLabelData;

public abstract class SummaryItemBinding extends ViewDataBinding {
    public final TextView summaryView;
    protected FilterLabelData item;

    protected SummaryItemBinding(final Object bindingComponent, final View view, final int localFieldCount, final TextView summaryView) {
        super(bindingComponent, view, localFieldCount);
        this.summaryView = summaryView;
    }

    public abstract void setSummary(final FilterLabelData item);
}
