/*
 * Holds three text views for a title, a subtitle and a count, plus a mStatus value of type
 * TaskAndDecisionDetails for a subclass to bind. No setter for mStatus is declared here.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.selvenor.TaskAndDecisionDetails;

public abstract class LabelTripleBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView countText;
    protected TaskAndDecisionDetails mStatus;

    protected LabelTripleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, TextView subtitleText, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }
}
