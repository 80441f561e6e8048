package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.f_2;
import androidx.databinding.p_2;

public class TableImplBinding extends TableBinding {

    private static final p_2.i_2 sIncludes = null;

    /**
     * Maps the title to slot 1 and the table to slot 2; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Nonzero at start, so B() reports work until the first pass.
     */
    private long pendingFlags = -1L;

    public TableImplBinding(f_2 bindings, View root) {
        this(bindings, root, p_2.G(bindings, root, 3, sIncludes, sViewsWithIds));
    }

    private TableImplBinding(f_2 bindings, View root, Object[] mappedBindings) {
        super(bindings, root, 0, (ConstraintLayout) mappedBindings[0],
                (TableLayout) mappedBindings[2], (TextView) mappedBindings[1]);
        this.root.setTag(null);
        Q(root);
        D();

    }

    @Override
    protected void p() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }

    @Override
    public boolean B() {
        synchronized (this) {
            return pendingFlags != 0L;
        }
    }

    @Override
    public void D() {
        synchronized (this) {
            // Any nonzero value works, since p() never reads which bit is set.
            pendingFlags = 0b1;
        }
        this.L();
    }

    @Override
    protected boolean H(int localFieldId, Object object, int fieldId) {
        // No observed fields, matching the 0 passed to the superclass.
        return false;
    }

    @Override
    public boolean R(int variableId, Object variable) {
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363568, 1);
        sViewsWithIds.put(2131362106, 2);
    }
}
