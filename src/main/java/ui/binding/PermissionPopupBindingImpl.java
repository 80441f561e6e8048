/*
 * Binds the popup's two included option rows from one enabled flag and one click listener. Setters
 * store the value, set a dirty bit and request a rebind. executeBindings takes and clears the bits
 * under the lock, pushes only the changed values into the row bindings, sets the fixed titles and
 * subtitles on the first pass, then runs each row's pending bindings. Changes reported by either
 * row mark their own bit, and invalidateAll resets this binding and both rows together.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ch.velsator.boardroom.R;

public class PermissionPopupBindingImpl extends PermissionPopupBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // Both rows come from the same included layout at slots 1 and 2, below the root at slot 0; the
    // constructor hands slot 2 to ownerOption and slot 1 to editorOption.
    sIncludes.setIncludes(0, 
        new String[] {"item_comment_thread_permission_popup_item", "item_comment_thread_permission_popup_item"},
        new int[] {1, 2},
        new int[] {R.layout.item_comment_thread_permission_popup_item, R.layout.item_comment_thread_permission_popup_item});
    sViewsWithIds = null;
  }
  // dirty flags: 0x1 ownerOption, 0x2 editorOption, 0x4 enabled, 0x8 onClickListener, 0x10 initial binding
  private long dirtyFlags = -1L;

  public PermissionPopupBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private PermissionPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (ItemRowBinding) bindings[2]
        , (ItemRowBinding) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        );
    setContainedBinding(this.ownerOption);
    setContainedBinding(this.editorOption);
    this.optionsContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces every pending bit with the initial-binding bit 0x10, which each mask in
      // executeBindings includes, so the next pass reapplies all values.
      dirtyFlags = 0x10L;
    }
    editorOption.invalidateAll();
    ownerOption.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (editorOption.hasPendingBindings()) {
      return true;
    }
    if (ownerOption.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    editorOption.setLifecycleOwner(lifecycleOwner);
    ownerOption.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Ids 149 and 202 match those the two setters pass to notifyPropertyChanged; any other id
    // returns false so the caller knows the variable is not used here.
    if (149 == variableId) {
      setEnabled((java.lang.Boolean) variable);
    }
    else if (202 == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEnabled(java.lang.Boolean Enabled) {
    this.mEnabled = Enabled;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(149);
    super.requestRebind();
  }
  @Override
  public void setOnClickListener(android.view.View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(202);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeOwnerOption((ItemRowBinding) object, fieldId);
      case 1 :
        return onChangeEditorOption((ItemRowBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeOwnerOption(ItemRowBinding ViewModel, int fieldId) {
    // Only field id 0 from the row binding marks this binding dirty and returns true; other ids
    // are ignored.
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEditorOption(ItemRowBinding ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Boolean enabled = mEnabled;
    android.view.View.OnClickListener onClickListener = mOnClickListener;

    // the owner option gets the inverse of the enabled flag
    boolean enabledJavaLangBooleanEnabledBooleanFalseEditorOptionOwnerOptionJavaLangBooleanFalse = false;
    // Example: enabled TRUE gives the owner row false and the editor row TRUE; enabled null
    // unboxes to false, so the owner row gets true while the editor row receives null.
    if ((dirtyFlags & 0x14L) != 0) {
        enabledJavaLangBooleanEnabledBooleanFalseEditorOptionOwnerOptionJavaLangBooleanFalse = !ViewDataBinding.safeUnbox(enabled);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      this.ownerOption.setEnabled(enabledJavaLangBooleanEnabledBooleanFalseEditorOptionOwnerOptionJavaLangBooleanFalse);
      this.editorOption.setEnabled(enabled);
    }
    // Runs when the listener changed or on the first pass; a null listener is passed to both rows
    // as is.
    if ((dirtyFlags & 0x18L) != 0) {
      this.ownerOption.setClickListener(onClickListener);
      this.editorOption.setClickListener(onClickListener);
    }
    // No setter sets bit 0x10, so titles and subtitles are read from string resources only on a
    // pass after invalidateAll.
    if ((dirtyFlags & 0x10L) != 0) {
      this.ownerOption.setTitle(getRoot().getResources().getString(2131951796));
      this.ownerOption.setSubtitle(getRoot().getResources().getString(2131951795));
      this.editorOption.setTitle(getRoot().getResources().getString(2131951798));
      this.editorOption.setSubtitle(getRoot().getResources().getString(2131951797));
    }
    // The rows execute last, so the values set above are applied in this same pass rather than
    // waiting for the rows' own scheduled rebind.
    executeBindingsOn(editorOption);
    executeBindingsOn(ownerOption);
  }
}
