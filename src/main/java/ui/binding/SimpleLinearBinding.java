/*
 * Concrete binding for a layout whose only mapped view is its root LinearLayout; it declares no
 * variables, so its rebind cycle only clears the dirty flag.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleLinearBinding
        extends LinearContainerBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags;

    public SimpleLinearBinding(@NonNull DataBindingComponent core, @NonNull View root) {
        // One slot, the root layout, found by binding tag since there are no included layouts and
        // no id lookups.
        this(core, root, ViewDataBinding.mapBindings(core, root, 1, sIncludes, sViewsWithIds));
    }

    private SimpleLinearBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        mDirtyFlags = -1L;
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; setting it makes hasPendingBindings return true until
            // executeBindings runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variable, @Nullable Object object) {
        // Returns true for any variable id without storing the value, so callers get no signal
        // that a variable is unknown here.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to apply; the pass only resets the flags.
            mDirtyFlags = 0L;
        }
    }
}
