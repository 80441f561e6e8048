/*
 * Binds a screen made of a back button and a list. The click listener and the item list each set a
 * dirty bit and request a rebind, either through their setters or through setVariable by numeric
 * id. executeBindings then sets the button's listener and submits the items to the list's adapter,
 * but only for the values that changed.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.list.decor.DataListItem;
import java.util.List;

/**
 * Binding of layout/fragment_security: the back button takes the click listener and the list shows
 * the items.
 */
public class FragmentSecurityBinding extends SecurityBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;
  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public FragmentSecurityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root, the back button at 1 and the list at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentSecurityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageButton) bindings[1], (RecyclerView) bindings[2]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    this.backButton.setTag(null);
    this.itemsList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The initial-pass bit; both masks below include 0x4, so the first pass wires the button and
      // submits the items.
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
    boolean variableSet = true;
    // Only ids 199 and 162 are accepted; the cast throws if the value has the wrong type.
    if (199 == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else if (162 == variableId) {
      setItems((List) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    // The listener is stored before the bit is set, so the pass that sees the bit reads it.
    this.mClickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setItems(@Nullable List<DataListItem> items) {
    this.mItems = items;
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
    // Example: after only setClickListener the bits are 0x1, so 0x1 & 0x5 is nonzero and the
    // button gets the listener, while 0x1 & 0x6 is zero and the list is left alone.
    if ((dirtyFlags & 0x5L) != 0) {
      this.backButton.setOnClickListener(mClickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Nothing is submitted while the list has no adapter or the items are null, and the list it
      // already shows is kept. An adapter set later receives items only after another setItems or
      // invalidateAll. Any adapter present must be a MultiTypeDiffAdapter, or the cast throws.
      if (this.itemsList.getAdapter() != null && mItems != null) {
        ((app.list.decor.MultiTypeDiffAdapter) this.itemsList.getAdapter()).submitList((List) mItems);
      }
    }
  }
}
