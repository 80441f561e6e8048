package ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the title card: the title view and its title variable.
 */
public abstract class CardTitleBindingBase extends ViewDataBinding {
  public final TextView titleView;

  protected CardTitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  protected String title;

  public abstract void setTitle(String title);

  public String getTitle() {
    return title;
  }
}
