/*
 * Concrete binding for the image-and-label layout. Setters store the text or drawable, set a dirty
 * bit and request a rebind. executeBindings then applies whichever value changed to the label
 * through TextBindingAdapter. The image view is mapped by id and stored, but nothing here binds to
 * it.
 */
package ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

public class ImageTextBinding extends BaseImageTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    // The image is mapped by view id into slot 2 of the three-slot array, while the root and label
    // take slots 0 and 1.
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(2131362081, 2);
  }

  public ImageTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
  }
  private ImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        );
    this.root.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Bit 0x4 is the all bit and is part of both masks in executeBindings (0x6 and 0x5),
            // so a full invalidation reapplies the text and the drawable.
            mDirtyFlags = 0x4L;
    }
    requestRebind();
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // These ids match the setters' notifyPropertyChanged calls: 286 for the drawable and 285 for
    // the text. Unknown ids return false.
    if (286 == variableId) {
      setDrawable((Drawable) variable);
    }
    else if (285 == variableId) {
      setText((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setText(@Nullable java.lang.String Text) {
    this.mText = Text;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(285);
    super.requestRebind();
  }
  @Override
  public void setDrawable(@Nullable Drawable Drawable) {
    this.mDrawable = Drawable;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(286);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String text = this.mText;
    Drawable drawable = this.mDrawable;

    // For example, after only setDrawable the flags are 0x2. Since 0x2 & 0x6 is non-zero, the
    // start drawable updates, and since 0x2 & 0x5 is zero, the text is left alone.
    if ((dirtyFlags & 0x6L) != 0) {

      // The drawable is applied to the label through setStartDrawable, not to the image view
      // field.
      TextBindingAdapter.setStartDrawable(this.label, drawable);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      TextBindingAdapter.setText(this.label, text);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): text
      flag 1 (0x2L): drawable
      flag 2 (0x4L): null
  flag mapping end*/

}
