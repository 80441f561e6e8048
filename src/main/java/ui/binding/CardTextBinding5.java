/*
 * Binds one TaskAndDecisionHistoryChangedStatusData item onto a card with four text views. The
 * item supplies a label resource, remarks text, and a status text resource whose left drawable is
 * tinted from a color resource. setItem stores the item and requests a rebind. executeBindings
 * reads the item's getters once and pushes them to the views, with the visibility of the remarks
 * view and of secondText both driven by whether the remarks are non-null.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.taskhistory.TaskAndDecisionHistoryChangedStatusData;
import app.view.ext.CommonBindingAdapters;
import app.view.ext.ViewExtensionsKt;

public class CardTextBinding5 extends TripleTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final CardView mboundView0;
    private final TextView mboundView4;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public CardTextBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the card, 4 the remarks text, and 1 to 3 are the three text views
        // handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardTextBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.firstText.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the all bit and 0x1 is set by setItem; executeBindings tests both with mask
            // 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A variable of another type here throws ClassCastException.
        if (65 == variableId) {
            setItem((TaskAndDecisionHistoryChangedStatusData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(TaskAndDecisionHistoryChangedStatusData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaskAndDecisionHistoryChangedStatusData item = this.mItem;
        String itemRemarks = null;
        // These defaults are used when the item is null: resource ids of 0 and no remarks.
        int itemStatusTextRes = 0;
        int itemLabelRes = 0;
        boolean itemHasRemarks = false;
        int itemStatusColorRes = 0;

        // One check is reused twice because the item is the only variable; 0x3 covers a new item
        // (0x1) or a full refresh (0x2).
        boolean itemChanged = (dirtyFlags & 0x3L) != 0;
        if (itemChanged) {
            if (item != null) {
                // read item.getRemarks()
                itemRemarks = item.getRemarks();
                // read item.getStatusTextRes()
                itemStatusTextRes = item.getStatusTextRes();
                // read item.getLabelRes()
                itemLabelRes = item.getLabelRes();
                // read item.getStatusColorRes()
                itemStatusColorRes = item.getStatusColorRes();
            }

            // remarks are shown only when present
            itemHasRemarks = itemRemarks != null;
        }
        // Example: an item with null remarks yields itemHasRemarks false, so setVisibleOrGone
        // receives false for both mboundView4 and secondText, while the label and status still
        // update.
        if (itemChanged) {
            CommonBindingAdapters.setTextResource(this.firstText, itemLabelRes);
            TextBindingAdapter.setText(this.mboundView4, itemRemarks);
            ViewExtensionsKt.setVisibleOrGone(this.mboundView4, itemHasRemarks);
            ViewExtensionsKt.setVisibleOrGone(this.secondText, itemHasRemarks);
            // The tint and the text of thirdText both come from the item's resource ids; with a
            // null item both receive 0.
            ViewExtensionsKt.setLeftDrawableTint(this.thirdText, itemStatusColorRes);
            CommonBindingAdapters.setTextResource(this.thirdText, itemStatusTextRes);
        }
    }
}
