/*
 * Binds a header row that declares no variables: setVariable accepts every id without storing
 * anything, and executeBindings only clears the dirty flags, so the binding just holds its views.
 * titleView and actionButton are found by their ids at indices 1 and 2, and the root
 * ConstraintLayout sits at index 0.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import ch.velsator.boardroom.R;

public class ItemHeaderBinding extends TextPairBinding3 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final android.util.SparseIntArray VIEW_ID_INDICES = new android.util.SparseIntArray();

    static {
        VIEW_ID_INDICES.put(R.id.titleView, 1);
        VIEW_ID_INDICES.put(R.id.actionButton, 2);
    }

    public ItemHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_ID_INDICES));
    }

    private ItemHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view at index 2 is passed to the base class before the one at index 1.
        super(bindingComponent, root, 0, ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]), ((android.widget.TextView) bindings[2]), ((android.widget.TextView) bindings[1]));
        this.rootLayout.setTag(null);
        View view = root;
        setRootTag(view);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int field) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for any id, so callers see every variable as accepted.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a pass does; it makes hasPendingBindings return false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
