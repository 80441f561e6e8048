/*
 * Holds a single title TextView and the TaskAndDecisionHistoryChangedData value that a subclass
 * binds into it; no setter is declared here, so assigning mText is left to subclasses.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.taskhistory.TaskAndDecisionHistoryChangedData;

public abstract class LabelBinding3 extends ViewDataBinding {
  public final TextView titleView;

  protected TaskAndDecisionHistoryChangedData mText;

  protected LabelBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }
}
