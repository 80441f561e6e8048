package ui.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the plain linear container, which binds no view.
 */
public abstract class LinearContainerBinding extends ViewDataBinding {

  protected LinearContainerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
