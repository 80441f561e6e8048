/*
 * Binds a single image view, which is also the root, to one integer variable and turns that value
 * into a tint. setColor stores the value in imageResource, marks bit 0x1 and requests a rebind.
 * executeBindings clears the flags and, on platform level 21 and up, sets the tint list that
 * DrawableResolver builds from the stored value. Bit 0x2 stands for a full pass.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.DrawableResolver;

public class IconBinding extends ImageItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long dirtyFlags = -1L;

  public IconBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
  }

  private IconBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slot 0 is the root, which here is the image view itself.
    super(bindingComponent, view, 0, (ImageView) bindings[0]);
    this.imageView.setTag(null);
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
      if (42 == variableId) {
          // The value is cast to Integer, so a value of another type throws ClassCastException.
          setColor((Integer) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  /**
   * Despite its name, the setter stores into imageResource, and it notifies with the same id that
   * setVariable accepts.
   */
  @Override
  public void setColor(int ImageResource) {
    this.imageResource = ImageResource;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlagsLocal = 0;
    synchronized(this) {
        dirtyFlagsLocal = dirtyFlags;
        dirtyFlags = 0;
    }
    int imageResourceVal = imageResource;

        // The mask 0x3 covers both a changed value and the full pass from invalidateAll. Below
        // level 21 the flags are still cleared, so no later pass retries the tint.
        if ((dirtyFlagsLocal & 0x3L) != 0) {
                // Image tinting needs API 21.
                if (ViewDataBinding.getBuildSdkInt() >= 21) {
                        this.imageView.setImageTintList(DrawableResolver.resolveTintList(imageResourceVal));
                }
        }
  }

}
