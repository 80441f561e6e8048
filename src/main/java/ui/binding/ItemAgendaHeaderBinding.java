/*
 * Binds an agenda header row whose three views, an icon, a title and a label, are written directly
 * by public setters rather than through bound variables. The dirty bit only tracks the pass that
 * invalidateAll requests, and executeBindings clears it without touching any view, so a rebind
 * never overwrites what the setters wrote.
 */
package ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/item_agenda_header: a header row of the agenda with its icon, its title and a
 * label beside the title (AgendaBinding sets the three).
 */
public class ItemAgendaHeaderBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;
  @NonNull
  private final View mboundView0;
  private final ImageView iconView;
  private final TextView titleView;
  private final TextView labelView;
  private long mDirtyFlags = -1L;

  public ItemAgendaHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0 and the icon, title and label at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemAgendaHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    // The three views are kept privately, so the setters below are the only access from outside.
    this.iconView = (ImageView) bindings[1];
    this.titleView = (TextView) bindings[2];
    this.labelView = (TextView) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit for the whole pending pass; the setters don't set it.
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
    // No variable ids are handled, so a caller must use the setters.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the pending bit; the views keep whatever the setters last wrote.
      mDirtyFlags = 0;
    }
  }

  public void setTitleRes(int titleRes) {
    // Applies the text at once, with no rebind; the id must name a string resource, since 0 is not
    // treated specially here.
    titleView.setText(titleRes);
  }

  public void setIcon(@Nullable Drawable icon) {
    // Applies the drawable at once; null removes the current image.
    iconView.setImageDrawable(icon);
  }

  /**
   * Shows the label text with this string resource id beside the title; 0 hides the label.
   */
  public void setTextStyle(int labelRes) {
    // Example: 0 hides the label and leaves its old text set; a nonzero id replaces the text and
    // shows the label again.
    if (labelRes == 0) {
      labelView.setVisibility(View.GONE);
    } else {
      labelView.setText(labelRes);
      labelView.setVisibility(View.VISIBLE);
    }
  }
}
