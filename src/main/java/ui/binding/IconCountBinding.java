package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data binding holding one ImageView plus a nullable count and a nullable enabled flag;
 * subclasses implement setCount and setEnabled to store those values and bind them.
 */
public abstract class IconCountBinding extends ViewDataBinding {
  public final ImageView iconView;

  protected Integer count;

  protected Boolean enabled;

  protected IconCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
  }

  public abstract void setCount(Integer count);

  public abstract void setEnabled(Boolean enabled);
}
