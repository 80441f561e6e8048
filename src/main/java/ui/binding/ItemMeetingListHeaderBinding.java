/*
 * Shows a week header row: two texts, plus an elevation for the root chosen by the flag. Each of
 * setFlag, setFirstText and setSecondText stores its value in the base's field, sets its own bit
 * in mDirtyFlags under the lock and requests a rebind. executeBindings takes and clears the bits,
 * then updates only the views whose bits were set.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.factory.ViewUtilsKt;

/**
 * Binding of layout/item_meeting_list_header, the meeting list's week header (WeekViewHolder): the week's dates and
 * its number in the two texts; the flag raises the row while the sticky header decoration holds it at the top.
 */
public class ItemMeetingListHeaderBinding extends BaseTwoTextBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;
  @NonNull
  private final View mboundView0;
  /**
   * Bit 0x1 is the flag, 0x2 the first text and 0x4 the second; invalidateAll sets 0x7, so the
   * first pass writes all three.
   */
  private long mDirtyFlags = -1L;

  public ItemMeetingListHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, and the first and second texts at 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemMeetingListHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    this.firstText.setTag(null);
    this.secondText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x7L;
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
    // The three values arrive only through the typed setters; setVariable refuses every id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setFlag(boolean flag) {
    this.mFlag = flag;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setFirstText(@Nullable String firstText) {
    this.mFirstText = firstText;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setSecondText(@Nullable String secondText) {
    this.mSecondText = secondText;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Reading and zeroing in one locked step means a setter that runs during the pass sets its bit
    // afresh and gets a later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after setFirstText alone the bits are 0x2, so the elevation and the second text are
    // left as they were.
    if ((dirtyFlags & 0x1L) != 0) {
      // Level 1 is the app's low elevation, 0 flat.
      ViewUtilsKt.setElevationLevel(this.mboundView0, mFlag ? 1 : 0);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.firstText.setText(mFirstText);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.secondText.setText(mSecondText);
    }
  }
}
