/*
 * Binds a layout that is only a FrameLayout and has no variables. The root frame is the single
 * mapped view, invalidateAll marks bit 0x1, and executeBindings just clears the bits. setVariable
 * accepts every id without storing anything, so callers always see the variable reported as
 * handled.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmptyFrameBinding extends EmptyFrameBindingBase {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private long dirtyFlags;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }

    public EmptyFrameBinding(final DataBindingComponent bindingComponent, final View view) {
        // One slot only, for the root FrameLayout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, EmptyFrameBinding.INCLUDES, EmptyFrameBinding.VIEWS_WITH_IDS));
    }

    private EmptyFrameBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Passes the root frame up as rootLayout; the field count is 0, so nothing is observed.
        super(bindingComponent, view, 0, (FrameLayout) array[0]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag((Object) null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 marks the binding as pending until the next executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Returns true for every variable id without reading the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        // No view depends on any input, so the pass only resets the bits; after it,
        // hasPendingBindings reports false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
