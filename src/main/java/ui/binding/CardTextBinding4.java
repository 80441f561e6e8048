/*
 * Binds one history-change item into a card. setItem, or setVariable with id 65, stores the item,
 * sets dirty bit 1 and schedules a rebind. executeBindings later writes the item's label resource
 * into titleView and its description into the inner text view. invalidateAll sets bit 2, so a full
 * refresh and an item change both pass the mask of 3.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapter;
import app.taskhistory.TaskAndDecisionHistoryChangedData;
import app.view.ext.CommonBindingAdapters;

public class CardTextBinding4 extends LabelBinding3 {
   private static final IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = null;
   // One bit per variable that still has to be rebound
   private long mDirtyFlags;
   private final CardView mCardView;
   private final TextView mTextView;

   public CardTextBinding4(DataBindingComponent bindingComponent, View root) {
      // Builds the three-slot bindings array: slot 0 is the card, slot 1 the title and slot 2 the
      // text view, with no includes and no views found only by id.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   private CardTextBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (TextView)bindings[1]);
      this.mDirtyFlags = -1L;
      this.titleView.setTag(null);
      this.mCardView = (CardView)bindings[0];
      this.mCardView.setTag(null);
      this.mTextView = (TextView)bindings[2];
      this.mTextView.setTag(null);
      setRootTag(root);
      // Marks the binding as fully dirty, so the first pass writes both views even before any item
      // is set.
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
      if(65 == variableId) {
         this.setItem((TaskAndDecisionHistoryChangedData)variable);
         handled = true;
      }

      return handled;
   }

   public void setItem(TaskAndDecisionHistoryChangedData item) {
      this.mText = item;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(65);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // A null item leaves labelRes at 0 and description null, and these defaults are still
      // written when dirty, which clears whatever an earlier item put in the views.
      TaskAndDecisionHistoryChangedData item = this.mText;
      int labelRes = 0;
      // Example: after setItem the flags are 1, and 1 & 3 = 1, so both views are rewritten; after
      // invalidateAll they are 2, and 2 & 3 = 2 does the same.
      long itemDirty = dirtyFlags & 3L;
      String description = null;
      if(itemDirty != 0L && item != null) {
         labelRes = item.getLabelRes();
         description = item.getDescription();
      }

      if(itemDirty != 0L) {
         CommonBindingAdapters.setLabelRes(this.titleView, labelRes);
         TextBindingAdapter.setText(this.mTextView, description);
      }

   }
}
