/*
 * Concrete binding for the form layout. Its constructor maps the inflated view tree into a
 * five-slot array, casts the entries into the base fields and attaches the included header as a
 * contained binding. The setters record the enabled and count values, set a dirty bit and request
 * a rebind. executeBindings then shows or hides the input layout from the enabled value and pushes
 * the count into the header. The header is invalidated, checked for pending work, given the
 * lifecycle owner and rebound alongside this binding.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.view.ext.ViewExtensionsKt;

public class FormBinding2 extends BaseFormBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The root at index 0 includes one layout under that tag, and its binding lands at index 2 of
    // the five-slot array.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"information_banner"},
        new int[] {2},
        new int[] {2131558556});
    // These two views are found by id and go to slots 3 and 4, which the constructor casts to the
    // edit text and the list.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362316, 3);
    sViewsWithIds.put(2131362468, 4);
  }
  @NonNull
  private final LinearLayout root;

  public FormBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count of 1 matches onFieldChange, which handles only local field id 0, the header.
    super(bindingComponent, root, 1
        , (TextInputEditText) bindings[3]
        , (TextInputLayout) bindings[1]
        , (IconCountBinding) bindings[2]
        , (RecyclerView) bindings[4]
        );
    // Clears the binding tag the layout placed on each expression-bound view so mapBindings could
    // find it.
    this.inputLayout.setTag(null);
    setContainedBinding(this.header);
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // Marks everything dirty so the first executeBindings applies every value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Bit 0x8 is the all bit and is part of both masks in executeBindings (0xa and 0xc),
            // so a full invalidation reapplies the input layout and the header values; the header
            // is invalidated as well.
            mDirtyFlags = 0x8L;
    }
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
    }
    // A pending change in the included header counts as pending here, even when this binding's own
    // flags are clear.
    if (header.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @MainThread
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 258 and 114 are the ids the setters pass to notifyPropertyChanged. Any other id returns
      // false, telling the caller this layout has no such variable. A value of the wrong type
      // fails at the cast.
      if (258 == variableId) {
          setEnabled((java.lang.Boolean) variable);
      }
      else if (114 == variableId) {
          setCount((java.lang.Integer) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  @Override
  public void setCount(@Nullable java.lang.Integer Count) {
    // The order is: store, set the bit under the lock, notify observers, then request a rebind.
    // This lets the executeBindings that follows see both the new value and its bit.
    this.mCount = Count;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(114);
    super.requestRebind();
  }
  @Override
  public void setEnabled(@Nullable java.lang.Boolean Enabled) {
    this.mEnabled = Enabled;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(258);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      return false;
    }
    return onChangeHeader((IconCountBinding) object, fieldId);
  }

  // any change of the included header marks it dirty
  private boolean onChangeHeader(IconCountBinding header, int fieldId) {
    // Only field id 0, a whole-object change, sets bit 0x1. executeBindings tests only 0x2, 0x4
    // and 0x8, and it reruns the header's bindings on every pass anyway.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a setter that runs during binding sets
      // fresh bits for the next pass instead of having them wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean enabled = this.mEnabled;
    java.lang.Integer count = this.mCount;

    if ((dirtyFlags & 0xaL) != 0) {

      // safeUnbox turns a null enabled value into false before it reaches setVisibleOrGone.
      ViewExtensionsKt.setVisibleOrGone(this.inputLayout, androidx.databinding.ViewDataBinding.safeUnbox(enabled));
    }
    if ((dirtyFlags & 0xcL) != 0) {

      // For example, a count of 3 sets the header count to 3 and enables it, while a null count
      // passes null and disables the header.
      this.header.setCount(count);
      this.header.setEnabled(count != null);
    }
    // Runs the header's own pending bindings after its count and enabled values have been set
    // above.
    executeBindingsOn(header);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

}
