/*
 * Holds a popup with two option rows, each an included ItemRowBinding, inside a container, plus an
 * enabled flag and a click listener that PermissionPopupBindingImpl spreads across both rows.
 * inflate creates the binding through ViewDataBinding.inflateInternal without attaching it to a
 * parent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PermissionPopupBinding extends ViewDataBinding {
  public final ItemRowBinding ownerOption;

  public final ItemRowBinding editorOption;

  public final LinearLayout optionsContainer;

  /**
   * Boxed and nullable; PermissionPopupBindingImpl passes it to the editor row as is and gives the
   * owner row its negation, treating null as false.
   */
  protected Boolean mEnabled;

  protected View.OnClickListener mOnClickListener;

  protected PermissionPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemRowBinding ownerOption, ItemRowBinding editorOption, LinearLayout optionsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ownerOption = ownerOption;
    this.editorOption = editorOption;
    this.optionsContainer = optionsContainer;
  }

  public abstract void setEnabled(Boolean enabled);

  public abstract void setOnClickListener(View.OnClickListener onClickListener);

  public static PermissionPopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PermissionPopupBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<PermissionPopupBinding>inflateInternal(inflater, 2131558567, null, false, component);
  }
}
