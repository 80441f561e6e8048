/*
 * Binding for the table layout that binds no variables: executeBindings only clears the pending
 * flag, and setVariable accepts any id without storing it. Slot 0 is the root, and the title and
 * table are found by id into slots 1 and 2, so only the root needs its mapping tag cleared.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TableImplBinding extends TableBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Nonzero at start, so hasPendingBindings() reports work until the first pass.
     */
    private long pendingFlags = -1L;

    public TableImplBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 3, sIncludes, sViewsWithIds));
    }

    private TableImplBinding(DataBindingComponent bindings, View root, Object[] mappedBindings) {
        // TableBinding takes root, table and title in that order, so slot 2 becomes the table and
        // slot 1 the title.
        super(bindings, root, 0, (ConstraintLayout) mappedBindings[0],
                (TableLayout) mappedBindings[2], (TextView) mappedBindings[1]);
        this.root.setTag(null);
        setRootTag(root);
        // Marks work as pending so the first pass runs and clears the flag.
        invalidateAll();

    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works, since executeBindings() never reads which bit is set.
            pendingFlags = 0b1;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is reported as handled; nothing is stored.
        return true;
    }

    static {
        // The title and table views are found by these ids into slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363568, 1);
        sViewsWithIds.put(2131362106, 2);
    }
}
