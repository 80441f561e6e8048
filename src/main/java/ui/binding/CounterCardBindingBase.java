package ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the history counter row: its count and title texts.
 */
public abstract class CounterCardBindingBase extends ViewDataBinding {
  public final TextView countText;

  public final TextView titleText;

  protected CounterCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView countText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.titleText = titleText;
  }
}
