/*
 * Binds a row layout whose ConstraintLayout root holds a RecyclerView, a MaterialButton and a
 * TextView; it declares no variables or observed fields, so a binding pass only clears its single
 * dirty bit.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public class RecyclerItemBinding extends ListWithButtonBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps the three child views' ids to slots 1 to 3 of the four-slot bindings array; slot 0 is
     * the root.
     */
    private static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(2131363568, 1);
        SPARSE_VIEW_IDS.put(2131362197, 2);
        SPARSE_VIEW_IDS.put(2131362118, 3);
    }

    private final ConstraintLayout root;
    private long dirtyFlags = -1L;

    public RecyclerItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4,
                INCLUDES, SPARSE_VIEW_IDS));
    }

    /**
     * The 0 passed up means no observed local fields, which is why onFieldChange returns false for
     * every id.
     */
    private RecyclerItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                        , (RecyclerView) bindings[3]
                , (MaterialButton) bindings[2]
                , (TextView) bindings[1]
        );
        root = (ConstraintLayout) bindings[0];
        root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable,
                                    int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Reports every variable id as accepted without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Only clears the dirty bits, since no view here takes a bound value.
     */
    @Override
    protected void executeBindings() {

        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
