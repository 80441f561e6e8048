/*
 * Wraps a LinearLayout that includes the same step layout twice, as two QuestionItemBinding
 * children held by DualItemBinding. It has no variables of its own. Invalidation, pending checks,
 * the lifecycle owner and binding passes are forwarded to both children. A change reported by
 * either child marks this binding dirty, so the children run on its next pass.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;


public class FeedbackStepsBinding extends DualItemBinding {

    /**
     * Slot 0 holds the root, whose two includes fill slots 1 and 2 with the same layout.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);

    private static final SparseIntArray sViewIdToIndex;

    private final LinearLayout linearLayout;

    private long dirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"item_feedback_step_tail", "item_feedback_step_tail"}, new int[]{1, 2}, new int[]{2131558585, 2131558585});
        sViewIdToIndex = null;
    }

    public FeedbackStepsBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, sIncludes, sViewIdToIndex));
    }

    private FeedbackStepsBinding(DataBindingComponent component, View view, Object[] binding) {
        // Two local fields, matching ids 0 and 1, which onFieldChange maps to the first and second
        // child.
        super(component, view, 2, (QuestionItemBinding) binding[1], (QuestionItemBinding) binding[2]);
        setContainedBinding(this.firstItem);
        this.linearLayout = (LinearLayout) binding[0];
        this.linearLayout.setTag(null);
        setContainedBinding(this.secondItem);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 means everything; the children are invalidated too, so they rebind on the same
            // pass.
            this.dirtyFlags = 4L;
        }
        this.firstItem.invalidateAll();
        this.secondItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if this binding or either child still has work.
        if (this.firstItem.hasPendingBindings()) {
            return true;
        }
        if (this.secondItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.firstItem.setLifecycleOwner(lifecycleOwner);
        this.secondItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFirstStepChanged((QuestionItemBinding) object, fieldId);

            case 1:
                return onSecondStepChanged((QuestionItemBinding) object, fieldId);

            default:
                return false;
        }
    }

    private boolean onFirstStepChanged(QuestionItemBinding object, int fieldId) {
        // Only field id 0 from a child sets a bit (1 for the first child, 2 for the second); other
        // ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondStepChanged(QuestionItemBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs each child's pending bindings inside this pass, since this binding has no views of
        // its own to update.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.firstItem);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.secondItem);
    }
}
