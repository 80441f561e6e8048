/*
 * Binds a history row of assignment data to a card. It shows a label text whose wording and color
 * depend on the assignee, a value text styled by a label resource, and an included member avatar
 * binding. setRow stores the row and sets a dirty bit. executeBindings updates the label and value
 * only when the row or everything is dirty, then always runs the nested avatar binding.
 * Invalidation, pending checks and the lifecycle owner are passed on to that nested binding too,
 * so both bind as one unit.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import adapters.TextBindingAdapter;
import app.calsavo.Assignee;
import app.view.ext.CommonBindingAdapters;
import app.taskhistory.TaskAndDecisionHistoryAssignedData;

public class MentionCardBindingImpl extends DetailRowsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots. Slot 1, the inner ConstraintLayout, includes the member avatar layout as slot
        // 4, which mapBindings returns as its own ClickableCardBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"member_avatar"}, new int[]{4}, new int[]{2131558693});
        sViewsWithIds = new SparseIntArray();
        // One view, found by layout id rather than by binding tag, lands in slot 5.
        sViewsWithIds.put(2131362008, 5);
    }

    private final CardView cardView;
    private final ConstraintLayout root;
    /**
     * Bits: 0x1 avatar changed, 0x2 row set, 0x4 full invalidation. Higher bits are set only on
     * the local copy during a pass.
     */
    private long mDirtyFlags = -1L;

    public MentionCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MentionCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the nested avatar binding, whose
        // changes arrive through onFieldChange.
        super(bindingComponent, root, 1, (TextView) bindings[3], (ClickableCardBinding) bindings[4], (TextView) bindings[5], (TextView) bindings[2]);
        this.labelView.setTag(null);
        // Makes the avatar binding a child of this one, so its rebinds are scheduled together with
        // this binding's.
        setContainedBinding(this.memberInfo);
        this.valueView.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.root = (ConstraintLayout) bindings[1];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the avatar binding counts as pending here too.
        if (this.memberInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        this.memberInfo.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onAvatarChanged((ClickableCardBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.memberInfo.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onAvatarChanged(ClickableCardBinding memberInfo, int fieldId) {
        // Only field id 0 marks the avatar bit; any other id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 65 is a variable here. A value of another type throws ClassCastException.
        if (65 == variableId) {
            setRow((TaskAndDecisionHistoryAssignedData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRow(TaskAndDecisionHistoryAssignedData assignedData) {
        this.rowModel = assignedData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaskAndDecisionHistoryAssignedData assignedData = this.rowModel;
        // Example: setRow sets 0x2, and 0x2 & 0x6 is nonzero, so the label is rebound.
        long assignedDataDirty = dirtyFlags & 0x6L;
        String labelText = null;
        boolean assigneeNameMissing = false;
        int labelRes;
        String assigneeName;
        int labelTextColor;

        if (assignedDataDirty != 0) {
            Assignee assignedDataAssignee;
            // A null row leaves labelRes at 0 and the assignee null, which then yields the
            // fallback label.
            if (assignedData != null) {
                labelRes = assignedData.getLabelRes();
                assignedDataAssignee = assignedData.getAssignee();
            } else {
                assignedDataAssignee = null;
                labelRes = 0;
            }
            boolean assigneeHasAssignee;
            if (assignedDataAssignee != null) {
                assigneeName = assignedDataAssignee.getAssigneeName();
                assigneeHasAssignee = assignedDataAssignee.getHasAssignee();
            } else {
                assigneeName = null;
                assigneeHasAssignee = false;
            }

            if (assignedDataDirty != 0) {
                dirtyFlags |= assigneeHasAssignee ? 0x10L : 0x8L;
            }
            if (assigneeName == null) {
                assigneeNameMissing = true;
            }
            // For example, an assignee whose hasAssignee is true and whose name is set gets that
            // name in a label colored with the first resource. A row with no assignee gets the
            // fallback text and the second color.
            labelTextColor = ViewDataBinding.getColorFromResource(this.labelView, assigneeHasAssignee ? 2131100607 : 2131100610);
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= assigneeNameMissing ? 0x40L : 0x20L;
            }
        } else {
            assigneeName = null;
            labelTextColor = 0;
            labelRes = 0;
        }
        long labelDirty = dirtyFlags & 0x6L;
        if (labelDirty != 0) {
            // without an assignee name a fallback text from the resources is shown
            labelText = assigneeNameMissing ? this.labelView.getResources().getString(2131952992) : assigneeName;
        }
        if (labelDirty != 0) {
            TextBindingAdapter.setText(this.labelView, labelText);
            this.labelView.setTextColor(labelTextColor);
            CommonBindingAdapters.setTextStyle(this.valueView, labelRes);
        }
        // Runs even when this binding had no dirty bits, so avatar changes marked as 0x1 are
        // applied through the nested binding's own pass.
        ViewDataBinding.executeBindingsOn(this.memberInfo);
    }
}
