/*
 * Renders a nullable Integer count into a single TextView that is also the layout's root. setCount
 * stores the value, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets the
 * full-refresh bit 0x2. executeBindings clears the bits under the lock before calling
 * CommonBindingAdapters.setCount.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.view.ext.CommonBindingAdapters;

public class CounterBindingImpl extends CounterBinding2  {

  @Nullable
  private static final IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS = null;

  // views
  @NonNull
  private final TextView countView;

  /**
   * All bits set until the constructor's invalidateAll narrows the value to 0x2.
   */
  private long mDirtyFlags = -1L;

  public CounterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES,
        VIEWS_WITH_IDS));
  }

  private CounterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // With a single mapped view, slot 0 is the root itself, so the count view and the root are the
    // same TextView.
    this.countView = (TextView) bindings[0];
    this.countView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 65 is handled; a non-Integer value throws ClassCastException, while null is accepted
    // and stored.
    if (65 == variableId) {
      setCount((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCount(@Nullable Integer Count) {
    this.count = Count;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(65);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer count = this.count;
    // Runs when the count changed or a full refresh is pending; the third argument passed to
    // setCount is null on every call from here.
    if ((dirtyFlags & 0x3L) != 0) {
      CommonBindingAdapters.setCount(this.countView, count, null);
    }
  }
}
