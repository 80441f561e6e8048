/*
 * Binds a member card whose title shows the assignee of a TaskAndDecisionDetails item, with an
 * avatar layout included as a child ClickableCardBinding. setItem marks bit 2, a change reported
 * by the avatar marks bit 1, and invalidateAll marks bit 4. executeBindings rebuilds the title
 * only for bits 2 or 4, then lets the avatar run its own pending bindings. Invalidation, pending
 * checks and the lifecycle owner are forwarded to the avatar as well.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.selvenor.TaskAndDecisionDetails;
import app.calsavo.Assignee;

public class MemberCardBinding extends AbstractMemberBinding {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);

    private static final SparseIntArray sViewIdToIndex;

    private final CardView cardView;

    private final ConstraintLayout contentLayout;

    private long dirtyFlags = -1L;

    static {
        // The avatar layout is included inside slot 1, the content layout, and lands in slot 3.
        // Slot 4 is found by id and becomes subtitleText, which this class never writes.
        sIncludes.setIncludes(1, new String[]{"member_avatar"}, new int[]{3}, new int[]{2131558693});
        sViewIdToIndex = new SparseIntArray();
        sViewIdToIndex.put(2131362480, 4);
    }

    public MemberCardBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 5, sIncludes, sViewIdToIndex));
    }

    private MemberCardBinding(DataBindingComponent component, View view, Object[] binding) {
        // One local field, the avatar, matching id 0 in onFieldChange.
        super(component, view, 1, (TextView) binding[2], (ClickableCardBinding) binding[3], (TextView) binding[4]);
        this.titleText.setTag(null);
        setContainedBinding(this.memberAvatar);
        this.cardView = (CardView) binding[0];
        this.cardView.setTag(null);
        this.contentLayout = (ConstraintLayout) binding[1];
        this.contentLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        // Invalidating the avatar too makes its views rebind alongside this card.
        this.memberAvatar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.memberAvatar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.memberAvatar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (278 == variableId) {
            setItem((TaskAndDecisionDetails) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(TaskAndDecisionDetails item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(278);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onAvatarChanged((ClickableCardBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onAvatarChanged(ClickableCardBinding object, int fieldId) {
        // Only field id 0 marks bit 1. That bit only forces a pass, since executeBindings reads no
        // avatar values.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlag;
        Assignee assignee;
        boolean isNotNull = false;
        String name;
        boolean isEmptyOrNull = false;
        int titleColorInt;
        synchronized (this) {
            dirtyFlag = dirtyFlags;
            dirtyFlags = 0L;
        }
        TaskAndDecisionDetails item = this.item;
        long flag = dirtyFlag & 6L;
        String assigneeName = null;
        // Mask 6 is item or all. A null item or a null assignee gives a null name, which is
        // handled like a missing name.
        if (flag != 0L) {
            if (item != null) {
                assignee = item.getAssignee();
            } else {
                assignee = null;
            }
            name = null;
            if (assignee != null) {
                name = assignee.getAssigneeName();
            }
            isEmptyOrNull = name == null;
            isNotNull = name != null;

            if (flag != 0L) {
                // Bits 8 to 64 record the chosen branches within this pass only; nothing reads
                // them afterwards.
                if (isEmptyOrNull) {
                    dirtyFlag |= 16L;
                } else {
                    dirtyFlag |= 8L;
                }
            }

            if ((dirtyFlag & 6L) != 0L) {
                if (isNotNull) {
                    dirtyFlag |= 64L;
                } else {
                    dirtyFlag |= 32L;
                }
            }

            // One color resource for a named assignee and another for a missing one, resolved
            // against the title view.
            int intRes = isNotNull ? 2131099877 : 2131099880;
            titleColorInt = getColorFromResource(this.titleText, intRes);
        } else {
            name = null;
            titleColorInt = 0;
        }
        flag = dirtyFlag & 6L;
        if (flag != 0L) {
            // Falls back to a placeholder string when no assignee name is set
            assigneeName = isEmptyOrNull ? this.titleText.getResources().getString(2131952992) : name;
        }
        // For example, an assignee named "Reviewer" shows that text in the first color, while a
        // null assignee shows the placeholder string in the second.
        if (flag != 0L) {
            TextBindingAdapter.setText(this.titleText, assigneeName);
            this.titleText.setTextColor(titleColorInt);
        }
        // Runs on every pass, even when only bit 1 was set, so avatar changes reach its views
        // through this card.
        ViewDataBinding.executeBindingsOn(this.memberAvatar);
    }
}
