/*
 * Binds a card with a count text and a title text and declares one counter variable. setVariable
 * routes id 65 to setCounter, which marks bit 0x1 dirty and schedules a rebind, and invalidateAll
 * marks the full-rebind bit 0x2. executeBindings re-applies text resource 0 to both text views
 * whenever either bit is set.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.taskhistory.TaskHistoryCounter;
import app.view.ext.CommonBindingAdapters;

public class CounterCardBinding extends CounterCardBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public CounterCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no view-ID table, the two text views are found only through their binding tags,
        // which the constructor clears after mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CounterCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.countText.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 discards bit 0x1, which has no effect on the result because
                // executeBindings tests both bits together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any other id returns false; a non-null object of another type under id 65 makes the
            // cast throw ClassCastException.
            if (65 == variableId) {
                setCounter((TaskHistoryCounter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setCounter(@Nullable TaskHistoryCounter Counter) {
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to copy and clear the
            // flags, so a concurrent swap cannot lose it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 covers the counter bit and the full-rebind bit; e.g. after setCounter alone the
        // flags are 0x1, 0x1 & 0x3 is nonzero, and both texts are reapplied.
        if ((dirtyFlags & 0x3L) != 0) {
            CommonBindingAdapters.setTextRes(this.countText, 0);
            CommonBindingAdapters.setTextRes(this.titleText, 0);
        }
    }
    // dirty bits: 0x1 counter, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
