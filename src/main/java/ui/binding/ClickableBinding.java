/*
 * Binds a click listener onto the toolbar's image view. setClickListener, or setVariable with id
 * 49, stores the listener, sets bit 1 and schedules a rebind, while invalidateAll sets bit 2. When
 * either bit is set, executeBindings wraps a non-null listener in one reused ClickListenerWrapper
 * and installs it, or clears the image view's listener when the stored one is null.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ClickableBinding extends ToolbarBinding {
   private static final IncludedLayouts sIncludes = null;
   /**
    * Maps layout view ids to slots 2 through 7 of the bindings array for views found by id rather
    * than by binding tag; slot 0 is the root and slot 1 the image view.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Created on the first non-null listener and then kept, so later rebinds only swap its delegate
    * instead of allocating a new wrapper.
    */
   private ClickableBinding.ClickListenerWrapper mCallback;
   // One bit per variable that still has to be rebound
   private long mDirtyFlags;
   private final ConstraintLayout mRoot;

   static {
      sViewsWithIds.put(2131363588, 2);
      sViewsWithIds.put(2131363584, 3);
      sViewsWithIds.put(2131362457, 4);
      sViewsWithIds.put(2131362456, 5);
      sViewsWithIds.put(2131363629, 6);
      sViewsWithIds.put(2131363628, 7);
   }

   public ClickableBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
   }

   private ClickableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The casts must follow the slot numbers set up in sViewsWithIds, because a view that lands
      // in the wrong slot would fail its cast here.
      super(bindingComponent, root, 0, (ImageView)bindings[1], (LinearLayout)bindings[5], (TextView)bindings[4], (Toolbar)bindings[3], (FrameLayout)bindings[2], (LinearLayout)bindings[7], (TextView)bindings[6]);
      this.mDirtyFlags = -1L;
      this.imageView.setTag(null);
      this.mRoot = (ConstraintLayout)bindings[0];
      this.mRoot.setTag(null);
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
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled = false;
      if(49 == variableId) {
         this.setClickListener((OnClickListener)variable);
         handled = true;
      }

      return handled;
   }

   @Override
   public void setClickListener(OnClickListener clickListener) {
      this.mClickListener = clickListener;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(49);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      OnClickListener clickListener = this.mClickListener;
      long listenerDirty = dirtyFlags & 3L;
      ClickableBinding.ClickListenerWrapper wrapper;
      if(listenerDirty != 0L && clickListener != null) {
         ClickableBinding.ClickListenerWrapper callback = this.mCallback;
         if(callback == null) {
            callback = new ClickableBinding.ClickListenerWrapper();
            this.mCallback = callback;
         }

         // clickListener is non-null here, so setDelegate returns the wrapper itself rather than
         // null.
         wrapper = callback.setDelegate(clickListener);
      } else {
         // When nothing is dirty the install below is skipped anyway, so this null reaches the
         // view only when the stored listener is null, removing any earlier listener.
         wrapper = null;
      }

      if(listenerDirty != 0L) {
         this.imageView.setOnClickListener(wrapper);
      }

   }

   /**
    * Forwards clicks to the current delegate; executeBindings() installs it only after a non-null delegate is
    * set.
    */
   public static class ClickListenerWrapper implements OnClickListener {
      private OnClickListener delegate;

      @Override
      public void onClick(View view) {
         this.delegate.onClick(view);
      }

      public ClickableBinding.ClickListenerWrapper setDelegate(OnClickListener delegate) {
         this.delegate = delegate;
         // Returning null for a null delegate lets the caller pass the result straight to
         // setOnClickListener to remove the listener.
         return delegate == null ? null : this;
      }
   }
}
