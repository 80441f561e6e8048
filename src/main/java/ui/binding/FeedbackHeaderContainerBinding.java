/*
 * Binds a ConstraintLayout that wraps one included feedback header binding and declares no
 * variables. The constructor registers the header as contained, and invalidateAll,
 * hasPendingBindings and setLifecycleOwner each forward to it, while a change reported by the
 * header sets bit 0x1. executeBindings has nothing of its own to apply, so it clears the flags and
 * runs the header's pending bindings.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class FeedbackHeaderContainerBinding extends FeedbackHeaderContainerBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The root (slot 0) includes one layout whose binding fills slot 1, cast to
        // FeedbackHeaderBinding2 below.
        sIncludes.setIncludes(0, 
            new String[] {"item_feedback_header"},
            new int[] {1},
            new int[] {2131558577});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FeedbackHeaderContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FeedbackHeaderContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: the header, numbered 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (ui.binding.FeedbackHeaderBinding2) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full rebind; the header is invalidated as well, so the next pass
                // recomputes its views too.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared here, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((ui.binding.FeedbackHeaderBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(ui.binding.FeedbackHeaderBinding2 Header, int fieldId) {
        // Only field id 0, the whole-binding change, marks this binding dirty; other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Called on every pass, whatever the flags were.
        executeBindingsOn(header);
    }
    // dirty bits: 0x1 header, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
