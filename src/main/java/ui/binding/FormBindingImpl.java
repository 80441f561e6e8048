/*
 * Binds a small form layout: four variables, title, click handler, continuation text and hint,
 * each set one dirty bit and request a rebind. executeBindings then copies only the changed values
 * into the title view, the text field, the input layout and the action button. setVariable lets
 * the data binding framework set three of them by numeric id. The hint can only be set through its
 * setter.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapters.TextBindingAdapter;

/**
 * Binds the text input sheet's form (layout "form"): the title fills the title view and the field,
 * whose text is kept as the subtitle; the hint goes to the input layout, and the continuation label
 * and click handler to the action button.
 */
public class FormBindingImpl extends FormBinding {

  /**
   * No included layouts, so every slot in the binding array holds a plain view.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the array filled by mapBindings; slot 0 is left for the
    // root, so the five ids take slots 1 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.titleView, 1);
    sViewsWithIds.put(app.R.id.layout, 2);
    sViewsWithIds.put(app.R.id.textInput, 3);
    sViewsWithIds.put(app.R.id.update, 4);
    sViewsWithIds.put(app.R.id.action, 5);
  }

  /**
   * Starts with every bit set, so a pass before the constructor finishes would see work pending;
   * the constructor then replaces it through invalidateAll.
   */
  private long dirtyFlags = -1L;
  private final LinearLayout rootLayout;

  public FormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0 plus the five views with ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order from the id map: 5 is the action button, 2 the input layout, 3 the text field, 4
    // the update button, 1 the title view.
    super(bindingComponent, root, 0, (MaterialButton) bindings[5], (TextInputLayout) bindings[2],
        (TextInputEditText) bindings[3], (MaterialButton) bindings[4], (TextView) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag that mapBindings read from the root layout, so the view no longer carries
    // that binding marker.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit, so the first pass applies all four variables even if none was ever
    // set, which writes nulls to the views.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock the setters and executeBindings use, so a bit set on another
      // thread is not missed.
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces all pending bits with 0x10 rather than adding to them; every test in
      // executeBindings includes 0x10, so this one bit rebinds everything.
      dirtyFlags = 0x10L;
    }
    // Called outside the lock, so scheduling the pass doesn't hold this object's monitor.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns true only for the three ids handled here; any other id, the hint included, gives
    // false and is left untouched.
    if (290 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (59 == variableId) {
      setClickHandler((android.view.View.OnClickListener) variable);
    }
    else if (54 == variableId) {
      setContinuationText((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /** Dirty bits: title 0x1, clickHandler 0x2, continuationText 0x4, hint 0x8; 0x10 rebinds all. */
  @Override
  public void setTitle(@Nullable java.lang.String Title) {
    this.title = Title;
    // The same string also goes to the text field, so each title change replaces whatever the
    // field holds.
    this.subtitle = Title;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Tells property listeners that id 290 changed; setHint has no such call.
    notifyPropertyChanged(290);
    super.requestRebind();
  }

  @Override
  public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
    this.primaryClick = ClickHandler;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  public void setContinuationText(@Nullable java.lang.String ContinuationText) {
    this.label = ContinuationText;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }

  @Override
  public void setHint(@Nullable java.lang.String Hint) {
    this.hint = Hint;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    // Marks only bit 0x8; no property change is announced for the hint.
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copies the bits and clears them under the lock, so a setter that runs during this pass marks
    // new work for a later pass instead of being lost.
    long dirtyFlagsLocal = 0;
    synchronized(this) {
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0;
    }
    // Example: after only setTitle the bits are 0x1, so 0x1 & 0x11 is nonzero and the title and
    // field are set, while 0x12, 0x14 and 0x18 all give zero and the button and hint stay as they
    // are.
    if ((dirtyFlagsLocal & 0x11L) != 0) {
      TextBindingAdapter.setText(titleView, title);
      TextBindingAdapter.setText(textInput, subtitle);
    }
    if ((dirtyFlagsLocal & 0x12L) != 0) {
      action.setOnClickListener(primaryClick);
    }
    if ((dirtyFlagsLocal & 0x14L) != 0) {
      TextBindingAdapter.setText(action, label);
    }
    if ((dirtyFlagsLocal & 0x18L) != 0) {
      // A null hint clears the hint on the input layout.
      layout.setHint(hint);
    }
  }
}
