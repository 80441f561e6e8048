/*
 * Turns a checked flag into one of two fixed string resources shown in a label. setChecked, also
 * reached through setVariable with id 132, stores the flag, sets bit 0x1 and requests a rebind;
 * executeBindings picks and writes the string when bit 0x1 or the full-refresh bit 0x2 is set.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

@SuppressWarnings("unchecked")
public class StatusLabelBinding extends CheckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        final ViewDataBinding.IncludedLayouts includes = null;
        sIncludedLayouts = includes;
        final SparseIntArray viewsWithIds = null;
        sViewsWithIds = viewsWithIds;
    }

    private StatusLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives no views; the root layout is at index 0 and the label at index
        // 1, both kept here.
        super(bindingComponent, root, 0
                );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mLabel = (TextView) bindings[1];
        this.mLabel.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the label gets a string on the first pass whatever the flag
        // holds.
        invalidateAll();
    }

    @Override
    public void setChecked(boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    public StatusLabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludedLayouts, sViewsWithIds));
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRoot;
    @NonNull
    private final TextView mLabel;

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
                // Assigning 0x2 replaces pending bits, since the 0x3 mask in executeBindings
                // already covers every update.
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
        if (132 == variableId) {
            // The cast unboxes, so a null value for this id throws NullPointerException.
            setChecked((Boolean) variable);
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
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the same lock the setter uses, so no change is
            // lost between them.
            mDirtyFlags = 0;
        }
        String labelText = null;
        boolean checked = this.checked;

        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(checked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // For example checked true picks the first string resource and false the second; both
            // are read through the label's own resources.
            labelText = checked ? mLabel.getResources().getString(2131952939) : mLabel.getResources().getString(2131952938);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.mLabel, labelText);
        }
    }
}
