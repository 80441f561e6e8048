/*
 * Binds a row of two buttons and two text views to six variables: two labels, a hint, an active
 * flag and two click listeners. Each setter stores its value in a field of ButtonRowBinding, sets
 * one bit in dirtyFlags and asks for a rebind. executeBindings then takes and clears the bits
 * under the lock and updates only the views whose bits are set. Bit 0x40, set by invalidateAll,
 * stands for a full pass and is part of every mask, so the first pass after construction pushes
 * every value, nulls included.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import adapters.TextBindingAdapter;
import app.view.ext.ViewExtensionsKt;

public class ActionButtonsBinding2 extends ButtonRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bits: 0x1 name, 0x2 click listener, 0x4 description, 0x8 active, 0x10 hint, 0x20 secondary
   * click listener, 0x40 full pass. The constructor's call to invalidateAll replaces the -1 start
   * value.
   */
  private long dirtyFlags = -1L;
  private final ConstraintLayout rootLayout;

  public ActionButtonsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    // Collects the root and the four bound views into a five-slot array; slot 0 is the root, and
    // the other slots go to the superclass in the order it expects.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
  }

  private ActionButtonsBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0, (MaterialButton) bindings[3], (TextView) bindings[2], (MaterialButton) bindings[4], (TextView) bindings[1]);
    // The tags used to find these views while mapping are cleared once the views are held.
    this.primaryButton.setTag(null);
    this.primaryText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.secondaryButton.setTag(null);
    this.secondaryText.setTag(null);
    // Links this binding to the root view so it can later be looked up from that view.
    setRootTag(view);
    // Schedules the first full pass.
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
      // Replaces rather than ORs the flags; 0x40 alone is enough because every mask in
      // executeBindings includes it.
      dirtyFlags = 64L;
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

  /**
   * Dispatches a layout variable id to its typed setter and returns false for any id not listed. A
   * value of the wrong type throws ClassCastException at the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      if (290 == variableId) {
          setName((java.lang.String) variable);
      }
      else if (45 == variableId) {
          setClickListener((android.view.View.OnClickListener) variable);
      }
      else if (58 == variableId) {
          setDescription((java.lang.String) variable);
      }
      else if (253 == variableId) {
          setActive((java.lang.Boolean) variable);
      }
      else if (54 == variableId) {
          setHint((java.lang.String) variable);
      }
      else if (59 == variableId) {
          setSecondaryClickListener((android.view.View.OnClickListener) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  /**
   * Each setter stores into a field whose name differs from its own: the click listener goes to
   * primaryClickListener, the hint to secondaryLabel, the description to primaryLabel, active to
   * secondaryEnabled and the name to title.
   */
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.primaryClickListener = ClickListener;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    // Notifies with the same id that setVariable accepts for this value, then schedules a pass;
    // several setter calls before that pass are handled together in one pass.
    notifyPropertyChanged(45);
    super.requestRebind();
  }
  public void setHint(@Nullable java.lang.String Hint) {
    this.secondaryLabel = Hint;
    synchronized(this) {
        dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }
  public void setDescription(@Nullable java.lang.String Description) {
    this.primaryLabel = Description;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }
  public void setSecondaryClickListener(@Nullable android.view.View.OnClickListener SecondaryClickListener) {
    this.secondaryClickListener = SecondaryClickListener;
    synchronized(this) {
        dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }
  public void setActive(@Nullable java.lang.Boolean Active) {
    this.secondaryEnabled = Active;
    synchronized(this) {
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(253);
    super.requestRebind();
  }
  public void setName(@Nullable java.lang.String Name) {
    this.title = Name;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(290);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags under the lock means a setter that runs during this pass sets
    // a fresh bit and triggers another pass, so its change is not lost.
    long dirtyFlagsLocal = 0;
    synchronized(this) {
        dirtyFlagsLocal = dirtyFlags;
        dirtyFlags = 0;
    }
    // The fields are read once into locals so every view in this pass sees the same values.
    java.lang.String nameVal = title;
    android.view.View.OnClickListener clickListenerVal = primaryClickListener;
    java.lang.String descriptionVal = primaryLabel;
    java.lang.Boolean activeVal = secondaryEnabled;
    java.lang.String hintVal = secondaryLabel;
    android.view.View.OnClickListener secondaryClickListenerVal = secondaryClickListener;
    int secondaryActionColorActionButtonsBinding = 0;

        // Example: after only setActive(true) the flags are 0x8. Since 0x8 & 0x48 is nonzero, the
        // true branch picks the first tint resource, while masks such as 0x41 give zero and leave
        // those views as they are. A null active value unboxes to false.
        if ((dirtyFlagsLocal & 0x48L) != 0) {
            boolean activeJavaLangBooleanUnboxedActiveActiveJavaLangBooleanActiveJavaLangBooleanUnboxed = false;

            activeJavaLangBooleanUnboxedActiveActiveJavaLangBooleanActiveJavaLangBooleanUnboxed = ViewDataBinding.safeUnbox(activeVal);
            if ((dirtyFlagsLocal & 0x48L) != 0) {
                if (activeJavaLangBooleanUnboxedActiveActiveJavaLangBooleanActiveJavaLangBooleanUnboxed) {
                        dirtyFlagsLocal |= 0x100L;
                }
                else {
                        dirtyFlagsLocal |= 0x80L;
                }
            }

            // The secondary button's tint depends on the active state.
            secondaryActionColorActionButtonsBinding = activeJavaLangBooleanUnboxedActiveActiveJavaLangBooleanActiveJavaLangBooleanUnboxed ? 2131099715 : 2131099713;
        }

        if ((dirtyFlagsLocal & 0x42L) != 0) {
            primaryButton.setOnClickListener(clickListenerVal);
        }

        if ((dirtyFlagsLocal & 0x44L) != 0) {
            // The description goes to the primary text view, and the hint below becomes the
            // secondary button's label.
            TextBindingAdapter.setText(primaryText, descriptionVal);
        }

        if ((dirtyFlagsLocal & 0x60L) != 0) {
            secondaryButton.setOnClickListener(secondaryClickListenerVal);
        }

        if ((dirtyFlagsLocal & 0x50L) != 0) {
            TextBindingAdapter.setText(secondaryButton, hintVal);
        }

        if ((dirtyFlagsLocal & 0x48L) != 0) {
            ViewExtensionsKt.setBackgroundTintRes(secondaryButton, secondaryActionColorActionButtonsBinding);
        }

        if ((dirtyFlagsLocal & 0x41L) != 0) {
            // The name value lands in secondaryText, not on either button.
            TextBindingAdapter.setText(secondaryText, nameVal);
        }
  }

}
