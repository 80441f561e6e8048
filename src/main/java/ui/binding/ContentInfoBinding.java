package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Build image, label, value List Item
 */
public class ContentInfoBinding extends TextImageBinding {
    private static final androidx.databinding.p_2.i_2 sIncludes = null;
    /**
     * Unlike the row bindings with a null table, this table maps two view ids to slots 2 and 3 in
     * the static block below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ConstraintLayout root;

    private long pendingFlags = -1;

    public ContentInfoBinding(androidx.databinding.f_2 bindings, View root) {
        // Four slots: 0 root, 1 value view, 2 icon and 3 name, both found by id.
        this(bindings, root, androidx.databinding.p_2.G(bindings, root, 4, sIncludes, sViewsWithIds));
    }

    private ContentInfoBinding(androidx.databinding.f_2 bindings, View root, Object[] mappedBindings) {
        super(bindings, root, 0, (TextView) mappedBindings[3],
                (ImageView) mappedBindings[2], (TextView) mappedBindings[1]);
        // Only the tagged views get their tag cleared; icon and name are found by id.
        this.valueView.setTag(null);
        this.root = (ConstraintLayout) mappedBindings[0];
        this.root.setTag(null);
        Q(root);
        D();
    }

    static {
        sViewsWithIds.put(2131362154, 2);
        sViewsWithIds.put(2131362153, 3);
    }

    @Override
    protected void p() {
        long pendingFlagsSafe;
        synchronized (this) {
            pendingFlagsSafe = this.pendingFlags;
            this.pendingFlags = 0;
        }

        // Only D() sets bit 0b10, so the value view is written after a full rebind only, and it
        // gets the fixed text below.
        final long labelFlagCheckBit = pendingFlagsSafe & 0b10;
        if (labelFlagCheckBit != 0) {
            f1.d_2.e(this.valueView, "4.83");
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
            pendingFlags = 0b10;
        }
        L();
    }

    @Override
    protected boolean H(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean R(int variableId, Object variable) {
        boolean handled = false;
        // 302 is the only variable id this binding accepts; any other returns false.
        if (302 == variableId) {
            setLabel((String) variable);
            handled = true;
        }

        return handled;
    }

    // Only stores the value; no rebind is requested.
    public void setLabel(String value) {
        this.label = value;
    }
}
