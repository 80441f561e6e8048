/*
 * Binds the root of the preparedness header and no other view. Without variables, each binding
 * pass does nothing but reset the pending flag.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/item_meeting_overview_preparedness_header: the layout binds only its root, which it hands back as getRoot().
 */
public class ItemWelroZoPreparednessHeaderBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;
  @NonNull
  private final View mboundView0;
  /**
   * Starts at -1, with all bits set; invalidateAll sets 0x1, and executeBindings sets 0.
   */
  private long mDirtyFlags = -1L;

  public ItemWelroZoPreparednessHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot for the root view, at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemWelroZoPreparednessHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (View) bindings[0];
    // Clears the layout tag that mapBindings matched, then setRootTag records this binding on the
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable ids are declared, so the answer is false for every id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed: the local field count passed to super is 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
