/*
 * Binds a static empty-state layout of an icon and a caption that has no variables. It maps the
 * views once, and its binding pass changes nothing but the dirty flag.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmptyStateBindingImpl extends IconCaptionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps two layout view ids to slots 1 and 2 of the bindings array, which the constructor casts
     * to the caption TextView and the ImageView.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout root;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362480, 1);
        sViewsWithIds.put(2131362430, 2);
    }

    public EmptyStateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EmptyStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. It keeps hasPendingBindings true until the next pass clears
            // it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing, as the layout has no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; the views keep whatever the inflated layout gave them.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
