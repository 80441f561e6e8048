/*
 * Binds a member row held in a card: a name view, a second text view and an included avatar.
 * setMember() stores a TaskAndDecisionHistoryAuthorData, marks 0x2 and requests a rebind.
 * executeBindings() takes and clears the bits under the lock, looks up the member's name and date
 * text, writes both texts under mask 6 and then runs the avatar's own bindings. The avatar is
 * registered as local field 0 and follows this binding's invalidation, pending checks and
 * lifecycle owner.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.agenda.Member;
import app.taskhistory.TaskAndDecisionHistoryAuthorData;
import adapters.TextBindingAdapter;

/**
 * Binds a member row in a card: name, date text and the included avatar. Bits: 0x1 avatar field
 * change, 0x2 setMember, 0x4 full rebind from invalidateAll(). The text mask is 6.
 */
public class MentionCardBinding extends MemberRowBinding {
    /**
     * The layout has five binding slots.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final ConstraintLayout constraintLayout;
    private long mDirtyFlags;

    static {
        // The view in slot 1 holds one include, tagged member_avatar, whose binding goes to slot
        // 4; no views are looked up by id.
        includes.setIncludes(1, new String[]{"member_avatar"}, new int[]{4}, new int[]{2131558693});
        viewsWithIds = null;
    }

    public MentionCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 5, includes, viewsWithIds));
    }

    private MentionCardBinding(@Nullable DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // The local field count of 1 is the avatar. The two text views come from slots 2 and 3,
        // while the card and the inner layout are slots 0 and 1.
        super(bindingComponent, rootView, 1, (TextView) bindings[2], (ClickableCardBinding) bindings[4], (TextView) bindings[3]);
        // All bits stay set until invalidateAll() narrows them to 4.
        this.mDirtyFlags = -1L;
        this.nameView.setTag((Object) null);
        // Registers the avatar as local field 0, which routes its changes to onFieldChange().
        this.setContainedBinding(this.avatarBinding);
        this.roleView.setTag((Object) null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag((Object) null);
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag((Object) null);
        this.setRootTag(rootView);
        this.invalidateAll();
    }

    /**
     * Marks bit 0x1 for field id 0 only. Mask 6 in executeBindings() leaves that bit out, so it
     * causes a pass that does not rewrite the texts, and hasPendingBindings() stays true until
     * that pass runs.
     */
    private boolean onMemberAvatarChanged(ClickableCardBinding MemberAvatar, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the avatar alone also counts as pending here.
        return this.avatarBinding.hasPendingBindings() ? true : false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in mask 6, so the texts are rewritten; the avatar is invalidated too.
            this.mDirtyFlags = 4L;
        }

        avatarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The && short-circuits, so onMemberAvatarChanged() and its cast only run for local field
        // 0.
        return localFieldId == 0 && onMemberAvatarChanged((ClickableCardBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included avatar receives the same owner as this binding.
        this.avatarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        // Id 65 maps to setMember(); a value of another type fails the cast, and other ids return
        // false.
        if (65 == variableId) {
            this.setMember((TaskAndDecisionHistoryAuthorData) object);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setMember(@Nullable TaskAndDecisionHistoryAuthorData member) {
        // The member is stored before the bit is set, so the scheduled pass reads it.
        this.mMember = member;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TaskAndDecisionHistoryAuthorData member = this.mMember;
        // 6 combines setMember() (0x2) and a full rebind (0x4); an avatar-only pass (0x1) skips
        // both texts.
        long memberFlags = dirtyFlags & 6L;
        String memberName = null;
        String dateText;
        if (memberFlags != 0L) {
            Member memberInfo;
            if (member != null) {
                // Example: a null member, or a member whose getMember() is null, leaves the name
                // null; only a non-null member gives a date text.
                memberInfo = member.getMember();
                dateText = member.getDateText();
            } else {
                memberInfo = null;
                dateText = null;
            }

            if (memberInfo != null) {
                memberName = memberInfo.getName();
            }
        } else {
            dateText = null;
        }

        if (memberFlags != 0L) {
            TextBindingAdapter.setText(this.nameView, memberName);
            // The second text view shows the date text.
            TextBindingAdapter.setText(this.roleView, dateText);
        }

        // The avatar's bindings run at the end of every pass, including passes where mask 6 is
        // clear.
        ViewDataBinding.executeBindingsOn(this.avatarBinding);
    }
}
