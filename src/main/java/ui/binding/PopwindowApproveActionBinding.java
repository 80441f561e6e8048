/*
 * Binds a popup action row. setIcon and setLabel each store a value, set their own dirty bit and
 * request a rebind. executeBindings takes and clears the bits under the lock, then updates only
 * the views whose inputs changed, with bit 0x4 standing for a full rebind. The Action given to
 * setIcon becomes the row's click handler; nothing here sets the image view.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.view.ext.Action;

/**
 * Binding of layout/popwindow_approve_action: a popup row with a label; a tap on the row runs its
 * action.
 */
public class PopwindowApproveActionBinding extends InflatedItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // 0x1: iconValue, 0x2: labelValue, 0x4: initial binding pending
  private long mDirtyFlags = -1L;

  public PopwindowApproveActionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 bound views: the root at index 0, the label at 1 and the icon at 2, as the super call
    // below reads them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private PopwindowApproveActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A localFieldCount of 0 means no observable fields are tracked, so onFieldChange is never
    // reached.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (View) bindings[0]
        , (ImageView) bindings[2]
        );
    this.rootView.setTag(null);
    this.labelText.setTag(null);
    this.iconImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the full-rebind bit is set, but the masks 0x5 and 0x6 in executeBindings both include
      // it, so both the listener and the text are refreshed.
      mDirtyFlags = 0x4L;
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
    // Values arrive only through the typed setters, so every variable id is refused.
    return false;
  }

  @Override
  public void setIcon(@Nullable Action iconValue) {
    this.iconValue = iconValue;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setLabel(@Nullable String labelValue) {
    this.labelValue = labelValue;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x5 is the icon bit or the full-rebind bit. For example, after only setLabel the flags are
    // 0x2, so this block is skipped and the old listener stays.
    if ((dirtyFlags & 0x5L) != 0) {
      // Copied into a final local, so the lambda runs the action stored at this pass even if
      // iconValue changes later.
      final Action action = this.iconValue;
      // A null action removes the click listener rather than leaving the old one.
      this.rootView.setOnClickListener(action == null ? null : view -> action.invoke());
    }
    // 0x6 is the label bit or the full-rebind bit.
    if ((dirtyFlags & 0x6L) != 0) {
      this.labelText.setText(this.labelValue);
    }
  }
}
