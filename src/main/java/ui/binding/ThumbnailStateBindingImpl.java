/*
 * Binds a title, a visible flag and a highlighted flag onto a card's label, thumbnail foreground
 * and badge. Setters store the value, set one dirty bit and request a rebind. executeBindings
 * takes and clears the bits under the lock and updates only the views whose inputs changed, with
 * bit 0x8 forcing every update on the first pass.
 */
package ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import resources.ContextDrawables;
import app.view.ext.ViewExtensionsKt;

public class ThumbnailStateBindingImpl extends ThumbnailStateBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;
  private final CardView cardView;
  // dirty flags: 0x1 title, 0x2 visible, 0x4 highlighted, 0x8 initial binding
  private long dirtyFlags = -1L;

  public ThumbnailStateBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 4 slots: the card at 0, thumbnail at 1, label at 2 and badge at 3, matching the casts in the
    // constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ThumbnailStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        );
    this.cardView = (androidx.cardview.widget.CardView) bindings[0];
    this.cardView.setTag(null);
    this.label.setTag(null);
    this.thumbnail.setTag(null);
    this.badge.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (181 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (24 == variableId) {
      setVisible((java.lang.Boolean) variable);
    }
    else if (299 == variableId) {
      setHighlighted((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVisible(java.lang.Boolean Visible) {
    this.mVisible = Visible;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  @Override
  public void setTitle(java.lang.String Title) {
    this.mTitle = Title;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(181);
    super.requestRebind();
  }
  @Override
  public void setHighlighted(java.lang.Boolean Highlighted) {
    this.mHighlighted = Highlighted;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(299);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String title = mTitle;
    java.lang.Boolean visible = mVisible;
    java.lang.Boolean highlighted = mHighlighted;

    // 0xa combines the visible bit 0x2 with the initial bit 0x8; for example, after only setTitle
    // the mask is 0x1, so the foreground is neither computed nor set.
    long visibleDirty = dirtyFlags & 0xaL;
    Drawable foreground = null;
    if (visibleDirty != 0) {
      boolean visibleUnboxed = ViewDataBinding.safeUnbox(visible);
      if (visibleDirty != 0) {
        dirtyFlags |= visibleUnboxed ? 0x20L : 0x10L;
      }
      // A false or null visible leaves foreground null, so the setter below clears any previous
      // foreground rather than keeping it.
      if (visibleUnboxed) {
        foreground = ContextDrawables.getDrawable(this.thumbnail.getContext(), 2131231101);
      }
    }
    boolean localizeGetHighlightedJavaLangBooleanFalseFalse = false;
    // 0xc is the highlighted bit 0x4 or the initial bit 0x8; a null highlighted unboxes to false,
    // deactivating the badge.
    if ((dirtyFlags & 0xcL) != 0) {
        localizeGetHighlightedJavaLangBooleanFalseFalse = ViewDataBinding.safeUnbox(highlighted);
    }
    // 0x9 is the title bit or the initial bit; a null title is handed to
    // TextBindingAdapter.setText as is.
    if ((dirtyFlags & 0x9L) != 0) {
      TextBindingAdapter.setText(this.label, title);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // View.setForeground exists only from API 23, so on older builds the call is skipped and the
      // visible flag has no effect on the thumbnail.
      if(getBuildSdkInt() >= 23) {
          this.thumbnail.setForeground(foreground);
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {
      ViewExtensionsKt.setActivated(this.badge, localizeGetHighlightedJavaLangBooleanFalseFalse);
    }
  }
}
