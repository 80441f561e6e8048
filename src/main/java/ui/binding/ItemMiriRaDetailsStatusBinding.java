/*
 * Shows a task or decision's status text on the root TextView and gives that view the click
 * listener. setItemInfo and setItemClickListener each store into the base's field, set a bit and
 * request a rebind. executeBindings then writes only what changed. The TextView is the root
 * itself, held as itemText, so no separate root field is kept.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.selvenor.TaskAndDecisionDetails;
import app.view.ext.CommonBindingAdapters;

/**
 * Binding of layout/item_tasks_and_decisions_details_status: the item's status (ItemTextBinding's itemText, the root) shows
 * its status text and takes the click listener (TaskAndDecisionViewHolder: change of status).
 */
public class ItemMiriRaDetailsStatusBinding extends ItemTextBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;
  /**
   * Bit 0x1 is the item and 0x2 the listener; invalidateAll sets 0x3.
   */
  private long mDirtyFlags = -1L;

  public ItemMiriRaDetailsStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemMiriRaDetailsStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The single slot, index 0, is the root and is cast to TextView, so the layout's root must be
    // a TextView.
    super(bindingComponent, root, 0, (TextView) bindings[0]);
    this.itemText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setItemInfo(TaskAndDecisionDetails itemInfo) {
    this.itemInfo = itemInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setItemClickListener(View.OnClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x3L;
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
    return false;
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
    // A null item leaves the text as it was. Otherwise the status indicator supplies a string
    // resource id, which CommonBindingAdapters.setTextId applies.
    if ((dirtyFlags & 0x1L) != 0 && itemInfo != null) {
      CommonBindingAdapters.setTextId(itemText, itemInfo.getStatusIndicator().getStatusTextRes());
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // This also runs on a full pass, and passing a null listener removes any listener set
      // earlier.
      itemText.setOnClickListener(itemClickListener);
    }
  }
}
