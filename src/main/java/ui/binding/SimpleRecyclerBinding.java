/*
 * Binding for a LinearLayout holding an included toolbar and a RecyclerView; it has no variables
 * of its own, so each pass only runs the toolbar's bindings. pendingFlags only records that work
 * is due: invalidateAll and the toolbar's field 0 make it nonzero, and executeBindings clears it
 * without reading it. Slot 0 is the root, slot 1 the toolbar and slot 2 the list.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleRecyclerBinding extends RecyclerToolbarBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout root;

    private long pendingFlags = -1;

    public SimpleRecyclerBinding(androidx.databinding.DataBindingComponent bindings, View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 3, sIncludes, sViewsWithIds));
    }

    private SimpleRecyclerBinding(androidx.databinding.DataBindingComponent bindings, View root, Object[] mappedBindings) {
        // A local field count of 1 because the toolbar binding is observed as local field 0.
        super(bindings, root, 1, (RecyclerView) mappedBindings[2], (ToolbarBinding4) mappedBindings[1]);
        this.root = (LinearLayout) mappedBindings[0];
        this.root.setTag(null);
        // Links the toolbar to this binding so its rebind requests are routed here.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are only cleared; running the toolbar below is the whole pass.
            this.pendingFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending work here.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works here, since executeBindings() never reads the bits; the toolbar is reset
            // as well.
            pendingFlags = 0b10;
        }
        // The toolbar is invalidated too, so the next pass rebinds it fully.
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the toolbar binding; other ids return false.
                return this.onToolbarChanged((ToolbarBinding4) object, fieldId);

            default:
        }

        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar binding shares this binding's lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as handled and stores nothing.
        return true;
    }

    private boolean onToolbarChanged(ToolbarBinding4 viewModel, int fieldId) {
        // Only field id 0 sets bit 0b1, which makes hasPendingBindings() report pending work.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    pendingFlags |= 0b1;
                }
                return true;

            default:
        }

        return false;
    }


    static {
        // Three slots in all; the toolbar layout is included into slot 1 under the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
                , new String[]{"toolbar_empty"}
                , new int[]{1}
                , new int[]{2131558869});
        sViewsWithIds = new SparseIntArray();
        // The list is found by id and goes into slot 2.
        sViewsWithIds.put(2131363524, 2);
    }
}
