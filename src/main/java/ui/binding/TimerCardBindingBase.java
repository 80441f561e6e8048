package ui.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the timer card: the minutes and seconds it shows.
 */
public abstract class TimerCardBindingBase extends ViewDataBinding {

  protected TimerCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  protected Integer mMinutes;

  protected Integer mSeconds;

  public abstract void setMinutes(Integer minutes);

  public abstract void setSeconds(Integer seconds);
}
