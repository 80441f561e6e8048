/*
 * Binds one TaskAndDecisionHistoryCreatedData item onto a card that holds a primary label, a
 * secondary status label and a badge text view. setItem, also reached through setVariable with id
 * 65, stores the item, sets dirty bit 0x1 and requests a rebind. executeBindings later takes and
 * clears the dirty bits under the lock and pushes the item's label resource, description, status
 * text resource and status color resource into the views. invalidateAll sets bit 0x2, so the pass
 * triggered from the constructor refreshes every view even before any item is set.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.taskhistory.TaskAndDecisionHistoryCreatedData;
import app.view.ext.CommonBindingAdapters;
import app.view.ext.ViewExtensionsKt;

@SuppressWarnings("unchecked")
public class CardItemBinding extends TwoLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts and no views found only by id, so every bound view comes
        // from the bindings array that mapBindings fills, at indexes 0 to 3.
        final ViewDataBinding.IncludedLayouts includes = null;
        sIncludedLayouts = includes;
        final SparseIntArray viewsWithIds = null;
        sViewsWithIds = viewsWithIds;
    }

    /**
     * Takes the views in index order: 0 is the card root, 1 and 2 go to the superclass as primary
     * and secondary labels, and 3 is the badge.
     */
    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                );
        this.primaryLabel.setTag(null);
        this.mCard = (CardView) bindings[0];
        this.mCard.setTag(null);
        this.mBadge = (TextView) bindings[3];
        this.mBadge.setTag(null);
        this.secondaryLabel.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes all four views rather than
        // only those whose setters were called.
        invalidateAll();
    }

    public void setItem(app.taskhistory.TaskAndDecisionHistoryCreatedData Item) {
        this.viewState = Item;
        synchronized(this) {
            // The flag is ORed so bits already pending are kept; the lock matches the one
            // executeBindings holds when it swaps the flags out.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    public CardItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view for the 4 bound views that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-refresh bit 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CardView mCard;
    @NonNull
    private final TextView mBadge;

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
        if (65 == variableId) {
            setItem((app.taskhistory.TaskAndDecisionHistoryCreatedData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock: a setter that runs during this pass sets a fresh bit
            // and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewStateLabelRes = 0;
        String viewStateDescription = null;
        app.taskhistory.TaskAndDecisionHistoryCreatedData viewState = this.viewState;
        int viewStateStatusTextRes = 0;
        int viewStateStatusColorRes = 0;

        // Mask 0x3 covers an item change (0x1) and a full refresh (0x2); with a null item the four
        // values stay 0 or null and are still written below.
        if ((dirtyFlags & 0x3L) != 0) {
                if(viewState != null) {
                        viewStateStatusTextRes = viewState.getStatusTextRes();
                        viewStateLabelRes = viewState.getLabelRes();
                        viewStateDescription = viewState.getDescription();
                        viewStateStatusColorRes = viewState.getStatusColorRes();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            CommonBindingAdapters.setTextRes(this.primaryLabel, viewStateLabelRes);
            TextBindingAdapter.setText(this.mBadge, viewStateDescription);
            ViewExtensionsKt.setLeftDrawableTint(this.secondaryLabel, viewStateStatusColorRes);
            CommonBindingAdapters.setTextRes(this.secondaryLabel, viewStateStatusTextRes);
        }
    }
}
