/*
 * Abstract card binding with no view fields of its own. Subclasses implement setText and setIcon
 * over Integer values, and inflate builds the binding from its layout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the status card: the icon and the text it shows.
 */
public abstract class TimerCardBindingBase extends ViewDataBinding {

  protected TimerCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Boxed Integer, so it stays null until a subclass assigns it.
   */
  protected Integer mMinutes;

  protected Integer mSeconds;

  public abstract void setText(Integer text);

  public abstract void setIcon(Integer icon);

  /**
   * Inflates with no parent and a null component. The cast throws ClassCastException if this
   * layout does not yield a subclass of this type.
   */
  public static TimerCardBindingBase inflate(LayoutInflater inflater) {
    return (TimerCardBindingBase) ViewDataBinding.inflateInternal(inflater, ch.velsator.boardroom.R.layout.fragment_tasks_and_decisions_on_changed_status, null, false, null);
  }
}
