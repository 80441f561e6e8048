/*
 * Abstract binding that holds only the fragment container view of its layout, which the subclass
 * constructor passes in with the root view and the observed-field count.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class BaseFragmentContainerBinding extends ViewDataBinding {
  public final FragmentContainerView fragmentContainer;

  protected BaseFragmentContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }
}
