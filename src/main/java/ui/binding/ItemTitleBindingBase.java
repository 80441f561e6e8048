package ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.selvenor.TaskAndDecisionDetails;

/**
 * Base of the details text row: the title view and the item it shows.
 */
public abstract class ItemTitleBindingBase extends ViewDataBinding {
  public final TextView titleView;

  protected ItemTitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  protected TaskAndDecisionDetails item;
}
