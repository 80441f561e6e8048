/*
 * Binds a Member and an enabled flag to a header row: the member's name goes to the value text,
 * the enabled flag sets the title text's activated state, and an included avatar binding runs its
 * own pending work at the end of each pass. setItemModel sets bit 0x2, setEnabled bit 0x4,
 * invalidateAll bit 0x8, and a change reported by the avatar bit 0x1.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.agenda.Member;
import ch.velsator.boardroom.R;
import app.view.ext.ViewExtensionsKt;

public class WelroZoHeaderBinding extends SummaryRowBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        // The root includes the avatar layout into slot 3, and the mentions cell is found by id
        // into slot 4.
        includedLayouts.setIncludes(0,
                new String[] {"member_avatar"},
                new int[] {3},
                new int[] {R.layout.member_avatar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.mentionsCell, 4);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public WelroZoHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private WelroZoHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (LinearLayout) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (ClickableCardBinding) bindings[3]
        );
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText.setTag(null);
        this.setContainedBinding(memberAvatar);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Only fieldId 0 counts; bit 0x1 keeps hasPendingBindings true but is in neither mask of
     * executeBindings, so the next pass only runs the avatar's own work.
     */
    private boolean onAvatarChanged(IconItemBinding Avatar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8;
        }
        // The avatar is invalidated too, so a full rebind covers its views.
        this.memberAvatar.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onAvatarChanged((IconItemBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.memberAvatar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 161 takes a Member and id 139 a Boolean that may be null; other ids return false, and
        // a value of the wrong type fails the cast.
        switch (variableId) {
            case 161: {
                setItemModel((Member) variable);
                return true;
            }
            case 139: {
                setEnabled((Boolean) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setEnabled(Boolean Enabled) {
        // Null is allowed here; executeBindings unboxes it with safeUnbox, which gives false.
        this.mEnabled = Enabled;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public void setItemModel(Member ItemModel) {
        this.mItemModel = ItemModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String memberName = null;
        boolean enabled = false;
        Member itemModel = this.mItemModel;
        Boolean enabledValue = this.mEnabled;
        // Mask 0xA is the item bit 0x2 or the full-rebind bit 0x8; a null member yields a null
        // name.
        if ((dirtyFlags & 0xAL) != 0) {
            if (itemModel != null) {
                memberName = itemModel.getName();
            }
        }
        // Mask 0xC is the enabled bit 0x4 or 0x8. Example: after only setEnabled(true) the flags
        // are 0x4, so the title text is activated while the name text is left as it was.
        if ((dirtyFlags & 0xCL) != 0) {
            enabled = safeUnbox(enabledValue);
        }
        if ((dirtyFlags & 0xCL) != 0) {
            ViewExtensionsKt.setActivatedState(titleText, enabled);
        }
        if ((dirtyFlags & 0xA) != 0) {
            TextViewBindingAdapter.setText(valueText, memberName);
        }
        // The avatar receives no variables here; this only flushes whatever it has pending.
        executeBindingsOn(memberAvatar);
    }
}
