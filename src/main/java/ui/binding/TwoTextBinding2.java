/*
 * Abstract binding base with a title and a subtitle text view and a TaskAndDecisionHistoryDateData
 * state for subclasses to bind; the constructor only stores the views in title, subtitle order.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import app.taskhistory.TaskAndDecisionHistoryDateData;

public abstract class TwoTextBinding2 extends androidx.databinding.ViewDataBinding {
    public final TextView subtitleView;
    public final TextView titleView;

    protected TaskAndDecisionHistoryDateData state;

    protected TwoTextBinding2(Object dataBindingComponent, View root, int localFieldCount,
                              TextView titleView, TextView subtitleView) {
        super(dataBindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
