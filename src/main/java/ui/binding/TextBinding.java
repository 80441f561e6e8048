/*
 * Binds one text view, which is also the root, to an integer count kept in CountBinding. setCount
 * stores the value, sets bit 0x1 and requests a rebind. executeBindings snapshots and clears the
 * flags, then passes the count to CommonBindingAdapters.setTextRes when bit 0x1 or the full-pass
 * bit 0x2 is set.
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

public class TextBinding extends CountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bits: 0x1 count, 0x2 full pass.
   */
  private long dirtyFlags = -1L;
  private final TextView textView;

  public TextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
  }

  private TextBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0);
    // Slot 0 is the root, which here is the text view itself.
    this.textView = (TextView) bindings[0];
    this.textView.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  /**
   * @return true if the binding has pending updates.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  /**
   * Marks all items as dirty.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  /**
   * No observable fields are bound, so no change triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      if (65 == variableId) {
          // The value is cast to Integer and unboxed into the int parameter of setCount; a value
          // of another type throws ClassCastException.
          setCount((Integer) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  public void setCount(int Count) {
    this.count = Count;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    // Notifies with the same id that setVariable dispatches on.
    notifyPropertyChanged(65);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlagsLocal = 0;
    // Snapshot and clear under the lock; a setCount call during the pass marks a new bit and
    // schedules another pass.
    synchronized(this) {
        dirtyFlagsLocal = dirtyFlags;
        dirtyFlags = 0;
    }
    int countVal = count;

        if ((dirtyFlagsLocal & 0x3L) != 0) {
            // A full pass applies the count even if it was never set, in which case the int
            // default 0 clears the text.
            CommonBindingAdapters.setTextRes(this.textView, countVal);
        }
  }

}
