/*
 * Abstract binding holding two text views, a task-and-decision details item and a click listener.
 * Subclasses store the item and the listener through the abstract setters, and the views are fixed
 * at construction.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.selvenor.TaskAndDecisionDetails;

public abstract class TwoTextBinding extends ViewDataBinding {

  protected TaskAndDecisionDetails item;
  protected View.OnClickListener clickListener;

  public final TextView first;
  public final TextView secondView;

  protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView first, TextView second) {
    super(_bindingComponent, _root, _localFieldCount);
    this.first = first;
    secondView = second;
  }

  public abstract void setItem(@Nullable TaskAndDecisionDetails item);

  public abstract void setClickListener(View.OnClickListener clickListener);

}
