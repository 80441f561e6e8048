/*
 * Binds an agenda row card to its variables: a document's letter label, name and unread state, a
 * title colour chosen by a password flag, and a subtitle hidden when the item is annotated. An
 * included panel binding also receives the flag, the count and the item type. Setters record a
 * dirty bit and request a rebind, and executeBindings snapshots and clears the bits, updates only
 * the matching views, then runs the panel's own pass. The panel is invalidated, checked for
 * pending work and given the lifecycle owner together with this binding.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.di.factory.ViewUtilsKt;
import app.view.ext.ViewExtensionsKt;

public class AgendaItemBinding2 extends GuidelineCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Bits: 0x1 password protected, 0x2 annotated, 0x4 letter label, 0x8 document, 0x10 item type,
   * 0x20 page count, 0x40 full pass.
   */
  private long dirtyFlags = -1L;
  private final ConstraintLayout rootLayout;
  private final DualViewBinding dualView;

  static {
    // Nine slots in all. The included panel layout is attached under the root (slot 0) and lands
    // in slot 5, and three view ids without expressions are resolved by id into slots 6, 7 and 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, new String[] {"agenda_item_color_panel"}, new int[] {5}, new int[] {2131558431});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362230, 6);
    sViewsWithIds.put(2131363560, 7);
    sViewsWithIds.put(2131362081, 8);
  }

  public AgendaItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
  }

  private AgendaItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0, (ImageView) bindings[8], (Guideline) bindings[6], (TextView) bindings[1], (TextView) bindings[3], (ImageView) bindings[7], (TextView) bindings[2], (ImageView) bindings[4]);
    this.titleText.setTag(null);
    this.dualView = (DualViewBinding) bindings[5];
    // Registers the panel as a child so that its rebind requests are routed through this binding.
    setContainedBinding(this.dualView);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subtitleText.setTag(null);
    this.statusText.setTag(null);
    this.actionIcon.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  /**
   * @return true if the binding or the included panel has pending updates.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // The panel is checked outside the lock; work queued only in the panel still counts as
    // pending.
    if (this.dualView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Marks all items as dirty, including the included panel.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 64L;
    }
    // The panel is invalidated as well, so a full pass here also refreshes everything in the
    // panel.
    this.dualView.invalidateAll();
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
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the panel observes with the same owner as this binding.
    this.dualView.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Maps each known variable id to its setter. Unknown ids return false and leave the flags
   * untouched.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      if (154 == variableId) {
          setPasswordProtected((java.lang.Boolean) variable);
      }
      else if (145 == variableId) {
          setAnnotated((java.lang.Boolean) variable);
      }
      else if (215 == variableId) {
          setLetterLabel((java.lang.String) variable);
      }
      else if (72 == variableId) {
          setDocument((app.agenda.Document) variable);
      }
      else if (297 == variableId) {
          setAgendaItemType((app.agenda.AgendaItemType) variable);
      }
      else if (171 == variableId) {
          setPageCount((java.lang.Integer) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  /**
   * Each setter stores its value in the field its own name suggests, whatever its parameter is
   * called, and sets its own bit from the table above the fields.
   */
  @Override
  public void setDocument(@Nullable app.agenda.Document Item) {
    this.document = Item;
    synchronized(this) {
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(72);
    super.requestRebind();
  }
  @Override
  public void setAnnotated(boolean Selected) {
    this.annotated = Selected;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(145);
    super.requestRebind();
  }
  @Override
  public void setPasswordProtected(boolean Checked) {
    this.passwordProtected = Checked;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(154);
    super.requestRebind();
  }
  @Override
  public void setPageCount(int Color) {
    this.pageCount = Color;
    synchronized(this) {
        dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(171);
    super.requestRebind();
  }
  @Override
  public void setLetterLabel(@Nullable java.lang.String TimeText) {
    this.letterLabel = TimeText;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(215);
    super.requestRebind();
  }
  @Override
  public void setAgendaItemType(@Nullable app.agenda.AgendaItemType Listener) {
    this.agendaItemType = Listener;
    synchronized(this) {
        dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(297);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlagsLocal = 0;
    // Snapshot and clear under the lock; a setter that runs during the pass marks a new bit and
    // schedules another pass.
    synchronized(this) {
        dirtyFlagsLocal = dirtyFlags;
        dirtyFlags = 0;
    }
    boolean checkedVal = passwordProtected;
    boolean selectedVal = annotated;
    java.lang.String timeTextVal = letterLabel;
    app.agenda.Document itemVal = document;
    app.agenda.AgendaItemType listenerVal = agendaItemType;
    int colorVal = pageCount;
    boolean itemItemUnreadItem = false;
    java.lang.String itemItemName = null;
    java.lang.String itemItemLetterLabel = null;
    int checkedBooleanTrueCheckedJavaLangBooleanTrue = 0;
    boolean selectedBooleanNotSelected = false;

        // The password flag picks one of two colour resources, and getColorFromResource turns that
        // resource into a colour int using the title view.
        if ((dirtyFlagsLocal & 0x41L) != 0) {
            if ((dirtyFlagsLocal & 0x41L) != 0) {
                if (checkedVal) {
                        dirtyFlagsLocal |= 0x100L;
                }
                else {
                        dirtyFlagsLocal |= 0x80L;
                }
            }

            checkedBooleanTrueCheckedJavaLangBooleanTrue = ViewDataBinding.getColorFromResource(this.titleText, checkedVal ? 2131100650 : 2131099877);
        }
        if ((dirtyFlagsLocal & 0x42L) != 0) {
            // The subtitle is shown only when the item is not annotated.
            selectedBooleanNotSelected = !selectedVal;
        }
        // With a null document the three locals keep their defaults, so the title and status text
        // become null and the action icon is hidden.
        if ((dirtyFlagsLocal & 0x48L) != 0 && itemVal != null) {
            itemItemName = itemVal.getName();
            itemItemLetterLabel = itemVal.getLetterLabel();
            itemItemUnreadItem = itemVal.isUnread();
        }

        if ((dirtyFlagsLocal & 0x48L) != 0) {
            // The document's letter label fills titleText, while the letterLabel variable fills
            // subtitleText further down.
            TextBindingAdapter.setText(this.titleText, itemItemLetterLabel);
            TextBindingAdapter.setText(this.statusText, itemItemName);
            ViewExtensionsKt.setVisibleOrGone(this.actionIcon, itemItemUnreadItem);
        }
        if ((dirtyFlagsLocal & 0x41L) != 0) {
            this.titleText.setTextColor(checkedBooleanTrueCheckedJavaLangBooleanTrue);
            this.dualView.setFlag(checkedVal);
        }
        if ((dirtyFlagsLocal & 0x60L) != 0) {
            // The page count feeds both the panel's count and the root's elevation level.
            this.dualView.setCount(colorVal);
            ViewUtilsKt.setElevationLevel(this.rootLayout, colorVal);
        }
        if ((dirtyFlagsLocal & 0x50L) != 0) {
            this.dualView.setValue(listenerVal);
        }
        if ((dirtyFlagsLocal & 0x44L) != 0) {
            TextBindingAdapter.setText(this.subtitleText, timeTextVal);
        }
        if ((dirtyFlagsLocal & 0x42L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.subtitleText, selectedBooleanNotSelected);
        }
    // Runs any pending pass of the panel right away, after the setters above have marked it dirty.
    ViewDataBinding.executeBindingsOn(this.dualView);
  }

}
