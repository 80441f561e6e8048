/*
 * Wraps a layout that includes one child IconItemBinding and forwards work to it: invalidation,
 * pending checks, the lifecycle owner and execution all reach the child. This binding declares no
 * variables of its own. Its dirty bits record only changes reported by the child and full rebinds.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class IncludedAvatarBinding
        extends BaseHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 includes one layout named member_avatar into slot 1 of a two-slot array; no other
        // view ids are needed, so viewsWithIds is null.
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        includedLayouts.setIncludes(0, new String[]{"member_avatar"}, new int[]{1}, new int[]{2131558693});
        viewsWithIds = null;
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public IncludedAvatarBinding(DataBindingComponent cmp, View root) {
        this(cmp, root, ViewDataBinding.mapBindings(cmp, root, 2, includedLayouts, viewsWithIds));
    }

    private IncludedAvatarBinding(DataBindingComponent cmp, View root, Object[] obj) {
        // A local field count of 1 lets the child binding be observed as field index 0, which
        // onFieldChange dispatches.
        super(cmp, root, 1, (IconItemBinding) obj[1]);
        // Registers the child as contained in this binding, so the child's rebinds are coordinated
        // through this parent.
        setContainedBinding(header);

        rootLayout = (LinearLayout) obj[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only fieldId 0 from the child sets bit 1 and returns true to request a rebind; other field
     * ids are ignored.
     */
    private boolean onAvatarChanged(IconItemBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work is reported if this binding is dirty or if the child still has bindings to
        // run.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // The child is invalidated as well, so a full rebind reaches both layouts.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object obj, int fieldId) {
        switch (index) {
            case 0:
                return onAvatarChanged((IconItemBinding) obj, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int a, Object b) {
        // Accepts every id without storing anything, since this layout declares no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Dirty bits are cleared without being inspected, and the child is asked to execute on
        // every pass.
        ViewDataBinding.executeBindingsOn(header);
    }
}
