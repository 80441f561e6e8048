/*
 * Binds a button row layout that has no bound variables; it only finds its views and keeps the
 * binding bookkeeping running. Slot 0 is the root, and the three child views come from a fixed id
 * map into slots 1 to 3. executeBindings only clears the dirty bit, so no view is changed after
 * inflation.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class ButtonRowBinding2 extends ButtonBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Bit 0x1 is the only bit, and invalidateAll sets it.
   */
  private long dirtyFlags = -1L;
  private final ConstraintLayout rootLayout;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each entry maps a view id to a bindings slot. The superclass takes slot 1 as the icon, slot
    // 3 as the button and slot 2 as the caption.
    sViewsWithIds.put(2131362430, 1);
    sViewsWithIds.put(2131362735, 2);
    sViewsWithIds.put(2131362690, 3);
  }

  public ButtonRowBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
  }

  private ButtonRowBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0, (ImageView) bindings[1], (MaterialButton) bindings[3], (TextView) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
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
      dirtyFlags = 1L;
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
    // Every id is reported as set, although nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There is nothing to apply; clearing the flag is what makes hasPendingBindings return
        // false afterwards.
        dirtyFlags = 0;
    }
  }

}
