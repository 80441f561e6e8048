/*
 * Shows a group's abbreviation: the label gets the item's title and a background tint parsed from
 * the item's colour string. setDetails stores the item, marks bit 0x1 and requests a rebind.
 * executeBindings rebinds both text and tint on either bit. A null item clears the text and the
 * tint.
 */
package ui.binding;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cybevel.ColorItemViewHolder;

/**
 * Binding of layout/item_meeting_overview_group_abbreviation: the label shows the item's title on
 * the item's colour.
 */
public class ItemWelroZoGroupAbbreviationBinding extends LabelBinding5 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;
  @NonNull
  private final View mboundView0;
  // 0x1: details, 0x2: initial binding pending
  private long mDirtyFlags = -1L;

  public ItemWelroZoGroupAbbreviationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root at 0 and the label at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemWelroZoGroupAbbreviationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
  public void setDetails(@Nullable ColorItemViewHolder.ColoredItem item) {
    this.details = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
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
    // Read once into a local, so the text and the tint in this pass come from the same item.
    ColorItemViewHolder.ColoredItem item = this.details;
    if ((dirtyFlags & 0x3L) != 0) {
      this.label.setText(item != null ? item.getTitle() : null);
      ColorStateList tint = null;
      if (item != null) {
        // Color.parseColor takes forms such as "#3366CC" (opaque) or "#803366CC" (alpha 0x80,
        // about half). A string it cannot read throws IllegalArgumentException, which is caught
        // below, so a bad colour gives no tint instead of a crash.
        try {
          tint = ColorStateList.valueOf(Color.parseColor(item.getColor()));
        } catch (IllegalArgumentException e) {
          tint = null;
        }
      }
      // A null tint removes any earlier tint, so a reused row does not keep the previous item's
      // colour.
      ViewCompat.setBackgroundTintList(this.label, tint);
    }
  }
}
