/*
 * Binds a preparedness summary. It has a text view and an included progress binding, both driven
 * by one PreparednessLevel view model. The include is observed as local field 0. The bits are 0x1
 * for a change in the include, 0x2 for the view model and 0x4 for a full invalidate. On a
 * view-model change, executeBindings shows or hides the summary text by the model's subtype and
 * forwards the model to the include. The include is marked selected only on a full invalidate, and
 * it runs at the end of every pass.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.preparedness.model.PreparednessLevel;
import app.view.ext.ViewExtensionsKt;

public class PreparednessSummaryBinding extends PreparednessSummaryBindingBase {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final ConstraintLayout rootLayout;
    private final TextView summaryText;
    private long dirtyFlags;

    static {
        // Three slots: 0 root, 1 summary text and 2 the progress include.
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        PreparednessSummaryBinding.INCLUDES.setIncludes(0, new String[]{"item_meeting_list_preparedness_progress"}, new int[]{2}, new int[]{2131558606});
        VIEWS_WITH_IDS = null;
    }

    public PreparednessSummaryBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, PreparednessSummaryBinding.INCLUDES, PreparednessSummaryBinding.VIEWS_WITH_IDS));
    }

    private PreparednessSummaryBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // A field count of 1 reserves local field 0 for the progress include, which is passed up
        // from slot 2.
        super(bindingComponent, view, 1, (FlowItemBinding) array[2]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) array[0];
        this.rootLayout.setTag((Object) null);
        this.summaryText = (TextView) array[1];
        this.summaryText.setTag((Object) null);
        // Registered after the super call has stored the include, so lifecycle owner and pending
        // checks reach it.
        setContainedBinding(this.preparednessProgress);
        setRootTag(view);
        this.invalidateAll();
    }

    private boolean onChildChanged(final FlowItemBinding flowItemBinding, final int fieldId) {
        // Only field id 0 of the include counts. It sets bit 0x1, which no mask in executeBindings
        // tests, so that pass only runs the include.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if this binding has bits set or the include still has work queued.
        if (this.preparednessProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is in the 0x6 mask and tested on its own, so a full invalidate does both the
            // view-model step and the selected step.
            this.dirtyFlags = 4L;
        }
        this.preparednessProgress.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Changes on any local field other than 0 are ignored.
        return localFieldId == 0 && this.onChildChanged((FlowItemBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner hasLifecycle) {
        super.setLifecycleOwner(hasLifecycle);
        this.preparednessProgress.setLifecycleOwner(hasLifecycle);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Only variable 65 is handled and routed to setViewModel.
        if (65 != variableId) {
            return false;
        }
        this.setViewModel((PreparednessLevel) variable);
        return true;
    }

    public void setViewModel(final PreparednessLevel viewModel) {
        super.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 triggers the visibility and forwarding steps on the next pass.
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PreparednessLevel viewModel = this.viewModel;
        boolean summaryVisible = false;
        // 0x6 is the view-model bit or the full bit.
        final long viewModelDirty = 6L & dirtyFlags;
        if (viewModelDirty != 0L) {
            // The summary is shown for any model that is not PreparednessLevelFull, including
            // null, because instanceof is false for null.
            if (!(viewModel instanceof PreparednessLevel.PreparednessLevelFull)) {
                summaryVisible = true;
            }
            // The flag goes to the setVisibleOrInvisible extension, and the same model is
            // forwarded to the include so both stay in step.
            ViewExtensionsKt.setVisibleOrInvisible(this.summaryText, summaryVisible);
            this.preparednessProgress.setItem(viewModel);
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            // Boolean.TRUE is a fixed value, so it is set only on a full invalidate.
            this.preparednessProgress.setSelected(Boolean.TRUE);
        }
        // The include runs at the end of every pass, so values pushed above show at once.
        ViewDataBinding.executeBindingsOn(this.preparednessProgress);
    }
}
