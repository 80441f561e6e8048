/*
 * Drives two views from a flag, a count and an agenda item type. Each setter stores its value,
 * sets its own dirty bit (flag 1, value 2, count 4) and schedules a rebind, while invalidateAll
 * sets bit 8. executeBindings then applies only the outputs whose inputs changed: viewA's status
 * background from flag and count, viewB's background from the value, and viewB's activated state
 * as the inverse of the flag.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.agenda.AgendaItemType;
import app.di.factory.ViewUtilsKt;
import app.view.ext.ViewExtensionsKt;

public class ContainerBinding extends DualViewBinding {
   private static final IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = null;
   // One bit per variable that still has to be rebound
   private long mDirtyFlags;
   private final ConstraintLayout mRoot;

   public ContainerBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   private ContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (View)bindings[1], (View)bindings[2]);
      this.mDirtyFlags = -1L;
      this.viewA.setTag(null);
      this.mRoot = (ConstraintLayout)bindings[0];
      this.mRoot.setTag(null);
      this.viewB.setTag(null);
      setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Ids 154 and 171 arrive boxed and are unboxed by the boolean and int setters, so those
      // values must be non-null. Any id other than 154, 297 or 171 is reported as unhandled.
      if(154 == variableId) {
         this.setFlag((Boolean)variable);
      } else if(297 == variableId) {
         this.setValue((AgendaItemType)variable);
      } else {
         if(171 != variableId) {
            return false;
         }

         this.setCount((Integer)variable);
      }

      return true;
   }

   @Override
   public void setFlag(boolean flag) {
      this.mFlag = flag;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(154);
      super.requestRebind();
   }

   @Override
   public void setCount(int count) {
      this.mCount = count;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(171);
      super.requestRebind();
   }

   @Override
   public void setValue(AgendaItemType value) {
      this.mValue = value;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(297);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      boolean flag = this.mFlag;
      AgendaItemType value = this.mValue;
      int count = this.mCount;
      // Mask 13 covers flag, count and the full-rebind bit. For example, after setCount alone the
      // flags are 4, and 4 & 13 = 4, so viewA's background is recomputed with the current flag.
      long statusDirty = dirtyFlags & 13L;
      boolean notFlag = false;
      // Mask 9 is the flag or the full-rebind bit. A count-only change leaves notFlag false, but
      // it also skips the setActivated call below, so viewB keeps its state.
      if(statusDirty != 0L && (dirtyFlags & 9L) != 0L) {
         notFlag = !flag;
      }

      // Mask 10 is the value bit or the full-rebind bit.
      long valueDirty = dirtyFlags & 10L;
      if(statusDirty != 0L) {
         ViewUtilsKt.setBackgroundByStatus(this.viewA, flag, count);
      }

      if(valueDirty != 0L) {
         ViewUtilsKt.setBackgroundResourceFor(this.viewB, value);
      }

      if((dirtyFlags & 9L) != 0L) {
         ViewExtensionsKt.setActivated(this.viewB, notFlag);
      }

   }
}
