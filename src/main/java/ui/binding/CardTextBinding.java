/*
 * Fills one TextView from an item. setItem stores the object, marks it dirty and requests a
 * rebind; executeBindings later reads the agenda item title and writes it to the text view. The
 * card root and the text view are found by binding index, while a third view is looked up by id
 * and handed to the LabelBinding parent.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.selvenor.TaskAndDecisionDetails;

/**
 * Shows the agenda item title of a TaskAndDecisionDetails on a card. Bit 0x1 marks an item change
 * and 0x2 a full rebind.
 */
public class CardTextBinding extends LabelBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps one view id to slot 2 of the bindings array, so mapBindings places that view there.
        sViewsWithIds.put(2131362480, 2);
    }

    /**
     * Starts with every bit set so the binding reports pending work from the start; the
     * constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    private final CardView mboundView0;

    private final TextView mboundView1;

    public CardTextBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the card, 1 the title text, 2 the id-mapped view given to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CardTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so field-change
        // notifications never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller can tell the variable was not taken.
        if (65 == variableId) {
            setItem((TaskAndDecisionDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(TaskAndDecisionDetails Item) {
        this.displayModel = Item;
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
        // The item is read after the flags are cleared, so a setItem arriving during this pass
        // sets 0x1 again and leads to another pass.
        TaskAndDecisionDetails item = this.displayModel;
        String itemAgendaItemTitle = null;

        // A null item leaves the title null, and that null is what the text view receives.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemAgendaItemTitle = item.getAgendaItemTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setText(itemAgendaItemTitle);
        }
    }
}
