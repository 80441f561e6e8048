/*
 * Binds a list row made of a name text, an icon and a value text on a ConstraintLayout root, and
 * reuses the view fields of TextImageBinding. Only a full refresh writes anything: executeBindings
 * sets the value view to a fixed string and reads no variable. Views come from mapBindings with
 * four slots, with slot 0 the root.
 */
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
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps two view ids to binding slots 2 and 3, so mapBindings finds those views by id rather
     * than by tag; the static block below fills it in.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ConstraintLayout root;

    private long pendingFlags = -1;

    public ContentInfoBinding(androidx.databinding.DataBindingComponent bindings, View root) {
        this(bindings, root, androidx.databinding.ViewDataBinding.mapBindings(bindings, root, 4, sIncludes, sViewsWithIds));
    }

    private ContentInfoBinding(androidx.databinding.DataBindingComponent bindings, View root, Object[] mappedBindings) {
        // TextImageBinding takes name, icon and value in that order, so slot 3 becomes nameView,
        // slot 2 iconView and slot 1 valueView.
        super(bindings, root, 0, (TextView) mappedBindings[3],
                (ImageView) mappedBindings[2], (TextView) mappedBindings[1]);
        // Slots 2 and 3 are found by id, so only the tagged value view and root need their mapping
        // tag cleared.
        this.valueView.setTag(null);
        this.root = (ConstraintLayout) mappedBindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(2131362154, 2);
        sViewsWithIds.put(2131362153, 3);
    }

    @Override
    protected void executeBindings() {
        long pendingFlagsSafe;
        // Takes the flags and clears them under the lock, so a later invalidateAll is not lost.
        synchronized (this) {
            pendingFlagsSafe = this.pendingFlags;
            this.pendingFlags = 0;
        }

        // Only invalidateAll() sets bit 0b10, so the value view is written after a full rebind only, and it
        // gets the fixed text below.
        final long labelFlagCheckBit = pendingFlagsSafe & 0b10;
        if (labelFlagCheckBit != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, "4.83");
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
            pendingFlags = 0b10;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = false;
        // 302 is the only variable id accepted; any other id returns false, so the caller knows it
        // was not handled.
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
