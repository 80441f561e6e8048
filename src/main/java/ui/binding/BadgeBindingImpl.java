/*
 * Binds a nullable string to the badge TextView. setText stores the text, sets dirty bit 0x1 and
 * requests a rebind, and invalidateAll sets the full-refresh bit 0x2. executeBindings takes the
 * bits and clears them under the object's lock, then pushes the text through TextBindingAdapter
 * when either bit is set. The constructor maps two views from the root, clears their tags and ends
 * with a full refresh.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

public class BadgeBindingImpl extends BadgeBinding  {

  @Nullable
  private static final IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS = null;

  // views
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Starts with every bit set, so a binding is reported as pending until the constructor's
   * invalidateAll replaces the value with 0x2.
   */
  private long mDirtyFlags = -1L;

  public BadgeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
  }

  private BadgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
    );
    // Clears the tags on the badge view and the root frame once they are mapped; setRootTag then
    // ties the root to this binding.
    this.badgeView.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock the setters and executeBindings use, so a bit set on
    // another thread is seen here.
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
    // Only id 65 is accepted; any other id returns false and leaves the text as it was, while null
    // is stored as a null text.
    if (65 == variableId) {
      setText((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setText(@Nullable String Text) {
    this.text = Text;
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
    java.lang.String text = this.text;
    // 0x3 is text bit 0x1 plus full-refresh bit 0x2, so the view is written after setText and
    // after invalidateAll; for example, flags 0x2 from the constructor still push a null text to
    // the badge.
    if ((dirtyFlags & 0x3L) != 0) {
      TextBindingAdapter.setText(this.badgeView, text);
    }
  }
}
