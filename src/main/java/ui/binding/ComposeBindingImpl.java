/*
 * Concrete binding for a layout made of one ComposeView at its root. It has no included layouts,
 * no id-mapped views and no variables, so its only state is a dirty flag that invalidateAll sets,
 * executeBindings clears and hasPendingBindings reports.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ComposeBindingImpl extends ComposeBinding {

    // region Static

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // region Members

        private long dirtyFlags;

    // endregion

    // endregion


    // region Construction

    public ComposeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot: mapBindings puts the root ComposeView at index 0, which the private
        // constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ComposeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ComposeView) bindings[0]);
        // Starts fully dirty; invalidateAll below replaces this with 1.
        this.dirtyFlags = -1L;
        // Removes the layout tag that mapBindings used to find the view; setRootTag then attaches
        // this binding to the root.
        this.composeView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    // endregion


    // region ViewDataBinding

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and keeps nothing, since there is no variable to store.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    // endregion

}
