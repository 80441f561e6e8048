/*
 * Fills the onboarding page's image, title and description from an item's resource ids. The
 * constructor maps the four tagged views and calls invalidateAll to mark a full pass. setItem
 * (directly or through setVariable) marks the item bit, and each asks for a rebind.
 * executeBindings then reads and clears mDirtyFlags under the lock and writes the three views.
 * With no item set, the views keep whatever they showed before.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.onboarding.OnboardingViewHolder;

/**
 * Binding of layout/onboarding_screens_content: the image, title and description take the item's
 * resource ids.
 */
public class ItemDetailBindingImpl extends ItemDetailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;
  @NonNull
  private final View mboundView0;
  /**
   * Bit 0x1 is the item and 0x2 a full pass; the starting -1 sets every bit until the
   * constructor's invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0, then image, title and description at 1 to 3, matching the casts
    // below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    this.contentImage.setTag(null);
    this.contentTitle.setTag(null);
    this.contentDescription.setTag(null);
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
    boolean variableSet = true;
    // Only the id 65 is accepted; any other id returns false, so the caller knows this layout has
    // no such variable.
    if (65 == variableId) {
      setItem((OnboardingViewHolder.OnboardingContentData) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable OnboardingViewHolder.OnboardingContentData item) {
    this.mItem = item;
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
    // Either bit triggers the pass: after construction and a setItem the flags are 0x2 | 0x1 =
    // 0x3, and one pass sets all three views.
    if ((dirtyFlags & 0x3L) != 0 && mItem != null) {
      this.contentImage.setImageResource(mItem.getContentImageRes());
      this.contentTitle.setText(mItem.getContentTitleRes());
      this.contentDescription.setText(mItem.getContentDescriptionRes());
    }
  }
}
