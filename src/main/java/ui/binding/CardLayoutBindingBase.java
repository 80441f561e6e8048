/*
 * Abstract binding base that exposes a single container and offers a static inflate, which builds
 * the binding from a layout resource without attaching it to a parent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the status menu card: the container that the menu rows are added to.
 */
public abstract class CardLayoutBindingBase extends ViewDataBinding {
  public final LinearLayout container;

  protected CardLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public static CardLayoutBindingBase inflate(LayoutInflater inflater) {
    // The layout is named by its raw resource id, with a null parent and attachToParent false, so
    // the caller must add getRoot() to a view hierarchy itself. The default binding component is
    // used.
    return ViewDataBinding.<CardLayoutBindingBase>inflateInternal(inflater, 2131558865, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
