/*
 * Binds a room selector card. Five setters each store a value in a superclass field, set one dirty
 * bit and schedule a rebind. executeBindings maps those bits to the icon and background activated
 * states, the card height, the label text, and the enabled and selected states of the included
 * separator binding. Separator changes set bit 1, invalidateAll sets bit 64, and each pass ends by
 * running the separator's own bindings.
 */
package ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapter;
import app.view.ext.ViewExtensionsKt;

public class RoomSelectorBinding3 extends ItemCardBinding2 {
   private static final IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   // One bit per variable or included binding that still has to be rebound
   private long mDirtyFlags;
   private final ConstraintLayout mRoot;

   static {
      sIncludes = new IncludedLayouts(7);
      // The inner constraint layout in slot 1 includes the selection area layout, whose binding
      // becomes slot 5, the separator.
      sIncludes.setIncludes(1, new String[]{"room_selector_selection_area"}, new int[]{5}, new int[]{2131558857});
      sViewsWithIds = new SparseIntArray();
      // One view without a binding tag is found by id and stored in slot 6, so it is not among the
      // views whose tags the constructor clears.
      sViewsWithIds.put(2131362532, 6);
   }

   public RoomSelectorBinding3(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
   }

   private RoomSelectorBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // localFieldCount 1 reserves local field id 0 for the separator, the only case onFieldChange
      // handles.
      super(bindingComponent, root, 1, (ImageView)bindings[4], (View)bindings[3], (CardView)bindings[0], (SeparatorBinding)bindings[5], (ImageView)bindings[6], (TextView)bindings[2]);
      this.mDirtyFlags = -1L;
      this.icon.setTag(null);
      this.background.setTag(null);
      this.card.setTag(null);
      setContainedBinding(this.separator);
      this.mRoot = (ConstraintLayout)bindings[1];
      this.mRoot.setTag(null);
      this.labelView.setTag(null);
      setRootTag(root);
      this.invalidateAll();
   }

   private boolean onChangeSelectionArea(SeparatorBinding selectionArea, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Pending work in the separator counts as pending here, because executeBindings runs it.
      if(this.separator.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      // Bit 64 is the full-rebind bit: every mask in executeBindings() includes it, so all views are refreshed
      // on the next pass.
      synchronized(this) {
         this.mDirtyFlags = 64L;
      }

      this.separator.invalidateAll();
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if(localFieldId != 0) {
         return false;
      } else {
         return this.onChangeSelectionArea((SeparatorBinding)object, fieldId);
      }
   }

   @Override
   public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.separator.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Ids 127, 130 and 138 go to boolean setters and are unboxed, so those values must be
      // non-null. Id 132 goes to setIsChecked, which accepts null.
      if(127 == variableId) {
         this.setSelected((Boolean)variable);
      } else if(130 == variableId) {
         this.setFocused((Boolean)variable);
      } else if(132 == variableId) {
         this.setIsChecked((Boolean)variable);
      } else if(241 == variableId) {
         this.setLabel((String)variable);
      } else {
         if(138 != variableId) {
            return false;
         }

         this.setLoading((Boolean)variable);
      }

      return true;
   }

   @Override
   public void setSelected(boolean value) {
      // Stored in loading, which executeBindings() applies to the icon and background under bit 2.
      this.mLoading = value;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(127);
      super.requestRebind();
   }

   @Override
   public void setFocused(boolean value) {
      // Stored in selected, which executeBindings() passes to separator.setEnabled under bit 4.
      this.mSelected = value;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(130);
      super.requestRebind();
   }

   @Override
   public void setLoading(boolean value) {
      // Stored in focused, which executeBindings() passes to separator.setSelected under bit 32.
      this.mFocused = value;
      synchronized(this) {
         this.mDirtyFlags |= 32L;
      }

      this.notifyPropertyChanged(138);
      super.requestRebind();
   }

   @Override
   public void setLabel(String value) {
      this.mLabel = value;
      synchronized(this) {
         this.mDirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(241);
      super.requestRebind();
   }

   public void setIsChecked(Boolean value) {
      // Stored in enabled; bit 8 picks the card height in executeBindings().
      this.mEnabled = value;
      synchronized(this) {
         this.mDirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(132);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      boolean loading = this.mLoading;
      boolean selected = this.mSelected;
      Boolean enabled = this.mEnabled;
      String label = this.mLabel;
      boolean focused = this.mFocused;
      // Mask 72 is bit 8 from setIsChecked plus the full-rebind bit 64.
      long enabledDirty = dirtyFlags & 72L;
      float height;
      if(enabledDirty != 0L) {
         // safeUnbox treats a null Boolean as false, so an unset check state selects the second
         // dimension.
         boolean enabledValue = safeUnbox(enabled);
         if(enabledDirty != 0L) {
            if(enabledValue) {
               dirtyFlags |= 256L;
            } else {
               dirtyFlags |= 128L;
            }
         }

         Resources resources = this.card.getResources();
         int dimensionId;
         // Example: setIsChecked(true) leaves the flags at 8, and 8 & 72 is non-zero, so the card
         // height becomes the first dimension; false or null gives the second.
         if(enabledValue) {
            dimensionId = 2131166025;
         } else {
            dimensionId = 2131166027;
         }

         height = resources.getDimension(dimensionId);
      } else {
         // setHeight below runs under the same mask, so this 0 is never applied to the card.
         height = 0.0F;
      }

      // Mask 80 pairs bit 16 from setLabel with bit 64, and mask 96 pairs bit 32 from setLoading
      // with bit 64.
      long labelDirty = 80L & dirtyFlags;
      long focusedDirty = 96L & dirtyFlags;
      // Mask 66 is bit 2 from setSelected plus bit 64, and the icon and background always receive
      // the same activated state.
      if((66L & dirtyFlags) != 0L) {
         ViewExtensionsKt.setActivated(this.icon, loading);
         ViewExtensionsKt.setActivated(this.background, loading);
      }

      if((dirtyFlags & 72L) != 0L) {
         ViewExtensionsKt.setHeight(this.card, height);
      }

      // Mask 68 is bit 4 from setFocused plus bit 64.
      if((dirtyFlags & 68L) != 0L) {
         this.separator.setEnabled(selected);
      }

      if(focusedDirty != 0L) {
         this.separator.setSelected(focused);
      }

      if(labelDirty != 0L) {
         TextBindingAdapter.setText(this.labelView, label);
      }

      // Runs after the separator setters above, so the child's own pass comes after this binding
      // has handed it any new values.
      executeBindingsOn(this.separator);
   }
}
