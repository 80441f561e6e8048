/*
 * Abstract binding base that only exposes one FrameLayout to subclasses and callers; it declares
 * no variables.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the empty frame layout: the root frame.
 */
public abstract class EmptyFrameBindingBase extends ViewDataBinding {
  public final FrameLayout rootLayout;

  protected EmptyFrameBindingBase(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
