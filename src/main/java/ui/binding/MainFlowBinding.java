/*
 * Binds three Boolean states of the main screen onto activated states and coordinates two included
 * child bindings. The setters for first (bit 16), second (bit 32) and third (bit 4) store the
 * value, mark it dirty and schedule a rebind. Changes reported by the toolbar and by the other
 * include set bits 1 and 2. executeBindings applies only the changed states and then runs each
 * child's bindings, and invalidateAll, hasPendingBindings and setLifecycleOwner also reach both
 * children.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ext.ViewExtensionsKt;

import ch.velsator.boardroom.core.views.WindowInsetsDrawerLayout;

import com.google.android.material.tabs.TabLayout;

public class MainFlowBinding extends MainBinding2 {
   private static final IncludedLayouts sIncludes = new IncludedLayouts(8);
   private static final SparseIntArray sViewsWithIds;
   // One bit per variable or included binding that still has to be rebound
   private long mDirtyFlags;
   private final ConstraintLayout mRoot;

   static {
      // Slot 1, the inner constraint layout, includes the toolbar and the second layout, and their
      // bindings land in slots 5 and 6 of the eight-slot bindings array.
      sIncludes.setIncludes(1, new String[]{"toolbar_main_flow", "library_not_available"}, new int[]{5, 6}, new int[]{2131558871, 2131558674});
      sViewsWithIds = new SparseIntArray();
      // The fragment container has no binding tag, so it is found by id and placed in slot 7.
      sViewsWithIds.put(2131362503, 7);
   }

   public MainFlowBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
   }

   private MainFlowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // localFieldCount 2 gives the two includes local field ids, 0 for the toolbar and 1 for the
      // other include, which is how onFieldChange dispatches them.
      super(bindingComponent, root, 2, (ImageButton)bindings[2], (WindowInsetsDrawerLayout)bindings[0], (FragmentContainerView)bindings[7], (IconTextBinding)bindings[6], (RecyclerView)bindings[3], (TabLayout)bindings[4], (FilterSelectionBinding)bindings[5]);
      this.mDirtyFlags = -1L;
      this.button.setTag(null);
      this.drawerLayout.setTag(null);
      setContainedBinding(this.includedBinding);
      this.recyclerView.setTag(null);
      this.mRoot = (ConstraintLayout)bindings[1];
      this.mRoot.setTag(null);
      this.tabLayout.setTag(null);
      setContainedBinding(this.includedToolbar);
      setRootTag(root);
      this.invalidateAll();
   }

   private boolean onChangeIncludedBinding(IconTextBinding includedBinding, int fieldId) {
      // Field id 0 means the child reports a change as a whole; other field ids are ignored and
      // return false.
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      }
      return false;
   }

   private boolean onChangeIncludedToolbar(FilterSelectionBinding includedToolbar, int fieldId) {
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

      // Pending work in either child counts as pending here, because executeBindings runs both
      // children.
      if(this.includedToolbar.hasPendingBindings()) {
         return true;
      } else if(this.includedBinding.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // 128 is the full-rebind bit, and each mask in executeBindings includes it, so all three
         // states are reapplied.
         this.mDirtyFlags = 128L;
      }

      this.includedToolbar.invalidateAll();
      this.includedBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      switch(localFieldId) {
      case 0:
         changed = this.onChangeIncludedToolbar((FilterSelectionBinding)object, fieldId);
         break;
      case 1:
         changed = this.onChangeIncludedBinding((IconTextBinding)object, fieldId);
      }

      return changed;
   }

   @Override
   public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.includedToolbar.setLifecycleOwner(lifecycleOwner);
      this.includedBinding.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Ids 148, 13 and 136 carry the Boolean states and ids 236 and 50 the listeners; any other
      // id is unhandled.
      if(148 == variableId) {
         this.setThird((Boolean)variable);
      } else if(236 == variableId) {
         this.setClickListenerA((OnClickListener)variable);
      } else if(13 == variableId) {
         this.setFirst((Boolean)variable);
      } else if(136 == variableId) {
         this.setSecond((Boolean)variable);
      } else {
         if(50 != variableId) {
            return false;
         }

         this.setClickListenerB((OnClickListener)variable);
      }

      return true;
   }

   @Override
   public void setFirst(Boolean first) {
      this.mFirst = first;
      synchronized(this) {
         this.mDirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(13);
      super.requestRebind();
   }

   @Override
   public void setSecond(Boolean second) {
      this.mSecond = second;
      synchronized(this) {
         this.mDirtyFlags |= 32L;
      }

      this.notifyPropertyChanged(136);
      super.requestRebind();
   }

   @Override
   public void setThird(Boolean third) {
      this.mThird = third;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(148);
      super.requestRebind();
   }

   public void setClickListenerB(OnClickListener listener) {
      this.mListenerB = listener;
   }

   public void setClickListenerA(OnClickListener listener) {
      this.mListenerA = listener;
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      Boolean third = this.mThird;
      Boolean first = this.mFirst;
      Boolean second = this.mSecond;
      // Each mask pairs one state bit with bit 128: 132 for third, 144 for first and 160 for
      // second.
      long thirdDirty = 132L & dirtyFlags;
      boolean notSecond = false;
      // safeUnbox turns a null Boolean into false, so an unset state deactivates its view.
      boolean thirdValue = thirdDirty != 0L ? safeUnbox(third) : false;
      long firstDirty = 144L & dirtyFlags;
      boolean firstValue = firstDirty != 0L ? safeUnbox(first) : false;
      long secondDirty = dirtyFlags & 160L;
      boolean secondValue;
      // Example: setSecond(true) leaves the flags at 32, and 32 & 160 is non-zero, so secondValue
      // is true and notSecond false. The recycler view is then activated and the included layout's
      // root deactivated.
      if(secondDirty != 0L) {
         secondValue = safeUnbox(second);
         notSecond = safeUnbox(!secondValue);
      } else {
         secondValue = false;
      }

      if(firstDirty != 0L) {
         ViewExtensionsKt.setActivated(this.button, firstValue);
      }

      if(secondDirty != 0L) {
         ViewExtensionsKt.setActivated(this.includedBinding.getRoot(), notSecond);
         ViewExtensionsKt.setActivated(this.recyclerView, secondValue);
      }

      if(thirdDirty != 0L) {
         ViewExtensionsKt.setActivated(this.tabLayout, thirdValue);
      }

      // Runs after this binding's own views and whatever bits 1 and 2 hold, so each child rebinds
      // whatever it has pending.
      executeBindingsOn(this.includedToolbar);
      executeBindingsOn(this.includedBinding);
   }
}
