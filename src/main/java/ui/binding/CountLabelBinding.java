/*
 * Shows a plural count string in one TextView. setCount() stores the value, marks bit 0x1 and
 * requests a rebind. executeBindings() takes and clears the bits under the lock and, when any bit
 * of mask 3 is set, formats the quantity string from the count and writes it to the label.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

/**
 * Shows a pluralized count. Bits: 0x1 setCount, 0x2 full rebind from invalidateAll(); mask 3 covers both.
 */
public class CountLabelBinding extends LabelBinding2 {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * All bits are set until the constructor's invalidateAll() replaces them with 2.
     */
    private long mDirtyFlags = -1L;

    public CountLabelBinding(DataBindingComponent bindingComponent, View rootView) {
        // mapBindings() finds one slot, the root view.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 1, includes, viewsWithIds));
    }

    private CountLabelBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // The root view in slot 0 is the label TextView itself; its tag is cleared once it has
        // been located.
        super(bindingComponent, rootView, 0, (TextView) bindings[0]);
        this.labelView.setTag((Object) null);

        this.setRootTag(rootView);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits with 2, which lies inside mask 3, so the next pass formats the
            // text again.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every field change is ignored.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        // Id 65 is the only variable; other ids return false, and a non-Integer value fails the
        // cast.
        if (65 == variableId) {
            this.setCount((Integer) object);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setCount(@Nullable Integer count) {
        // The value is stored before the bit is set, so the next pass reads it.
        this.mCount = count;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copies and clears the bits together under the lock, so a setCount() that runs
            // afterwards schedules its own pass.
            this.mDirtyFlags = 0L;
        }

        Integer count = this.mCount;
        String Tag = null;
        // A null count is shown as 0, since it is safely unboxed before use. The count
        // both picks the plural form and fills the format, so 1 and 5 can give different forms.
        if ((dirtyFlags & 3L) != 0L) {
            int countValue = ViewDataBinding.safeUnbox(count);
            this.labelView.getResources().getQuantityString(2131820559, countValue, countValue);
            Tag = this.labelView.getResources().getQuantityString(2131820559, countValue, countValue);
        }

        if ((dirtyFlags & 3L) != 0L) {
            // Tag is only assigned under the same mask, so the label is written only with a
            // freshly formatted string.
            TextBindingAdapter.setText(this.labelView, Tag);
        }

    }
}
