/*
 * Shows one recent search query. setText stores the text and marks bit 0x1, and executeBindings
 * writes it to the TextView at slot 1. The button at slot 2 is kept by the base class and is not
 * written here. The root at slot 0 only has its tag cleared.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/item_search_last_query: a recent query's text (binding_1) and the button beside it (binding_2).
 */
public class ItemSearchLastQueryBinding extends BaseImageButtonBinding {
  @NonNull
  private final TextView mboundView1;
  /**
   * Only bit 0x1 is used: invalidateAll and setText both set it.
   */
  private long mDirtyFlags = -1L;

  public ItemSearchLastQueryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemSearchLastQueryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageButton) bindings[2]);
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.button.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setText(@Nullable String text) {
    this.mText = text;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    if ((dirtyFlags & 0x1L) != 0) {
      // TextViewBindingAdapter.setText leaves the view alone when the new text has the same
      // contents as the old; a null text on a non-empty view empties it.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView1, mText);
    }
  }
}
