/*
 * Binding with two variables, a click listener and a count. Each setter stores its value, sets bit
 * 0x1 or 0x2 and requests a rebind. invalidateAll sets 0x4, which executeBindings treats as
 * covering both variables. executeBindings clears the mask under the lock, then applies only the
 * groups whose own bit or 0x4 is set.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_root_warning: the message shows the string resource in count, and both
 * buttons take the click listener.
 */
public class CountButtonBindingImpl extends CountButtonBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;
  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public CountButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0, the message at 1, the two buttons at 2 and 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CountButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (Button) bindings[2], (Button) bindings[3]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    this.message.setTag(null);
    this.returnToLogin.setTag(null);
    this.phoneSupport.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-rebind bit. Plain assignment drops any pending single bits, since 0x4
      // already covers them.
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
    // Both variables can be set only through their typed setters; setVariable reports every id as
    // unknown.
    return false;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // No property-change notification is sent; the setter only requests a rebind.
    requestRebind();
  }

  @Override
  public void setCount(@Nullable Integer count) {
    this.mCount = count;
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
    // Both buttons get the same listener, so it has to tell them apart by the view passed to it. A
    // null listener clears both.
    if ((dirtyFlags & 0x5L) != 0) {
      this.returnToLogin.setOnClickListener(mClickListener);
      this.phoneSupport.setOnClickListener(mClickListener);
    }
    // mCount goes to setText(int), so it is read as a string resource id. A null count leaves the
    // message's current text in place rather than clearing it; for example, setCount(null) after a
    // value keeps the old text.
    if ((dirtyFlags & 0x6L) != 0 && mCount != null) {
      this.message.setText(mCount);
    }
  }
}
