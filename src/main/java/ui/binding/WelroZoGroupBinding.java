/*
 * Binds one FilterData model to a row with a check box, two icons, a label and two included
 * bindings, an avatar and a group header. setSelectionModel stores the model and sets bit 0x8;
 * invalidateAll sets 0x10 and invalidates both includes; changes reported by the includes set 0x1
 * or 0x2. executeBindings clears the bits, rewrites the views from the model when 0x8 or 0x10 is
 * set, attaches the click listener only under 0x10, then runs both includes' pending work. A click
 * on the root layout calls the model's onClick function.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.agenda.Group;
import app.agenda.Member;
import callback.ChangeListener;
import ch.velsator.boardroom.R;
import app.view.ext.ColorBindingAdapter;
import app.view.ext.CommonBindingAdapters;
import app.view.ext.ViewExtensionsKt;
import app.filterlist.FilterData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class WelroZoGroupBinding extends SelectableItemBinding implements ChangeListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        // The root, slot 0, includes the avatar layout in slot 5 and the group abbreviation layout
        // in slot 6; no views are looked up by id.
        includedLayouts.setIncludes(0,
                new String[] {"member_avatar", "item_meeting_overview_group_abbreviation"},
                new int[] {5, 6},
                new int[] {R.layout.member_avatar, R.layout.item_meeting_overview_group_abbreviation});
        viewsWithIds = null;
    }

    private final LinearLayout itemLayout;
    private final View.OnClickListener clickListener;

    private long dirtyFlags = -1L;

    public WelroZoGroupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    private WelroZoGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2,
                (LabelBinding5) bindings[6], (ClickableCardBinding) bindings[5], (CheckBox) bindings[1], (ImageView) bindings[3], (ImageView) bindings[2],
                (TextView) bindings[4]
        );
        this.setContainedBinding(headerInclude);
        this.setContainedBinding(avatar);
        this.checkBox.setTag(null);
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.startIcon.setTag(null);
        this.endIcon.setTag(null);
        this.labelText.setTag(null);
        this.setRootTag(root);
        // Wraps this binding as the click callback with id 1; onClick ignores the id.
        this.clickListener = new ChangeListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Only fieldId 0 counts; bits 0x1 and 0x2 from the included bindings make hasPendingBindings
     * true but fall outside mask 0x18, so the next pass only runs the includes' own work.
     */
    private boolean onMemberChanged(LabelBinding5 Member, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onAvatarChanged(IconItemBinding Avatar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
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
        if (this.avatar.hasPendingBindings()) {
            return true;
        }
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        this.avatar.invalidateAll();
        this.headerInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is handled as the avatar and 1 as the member header; other ids are
        // ignored.
        switch (localFieldId) {
            case 0:
                return onAvatarChanged((IconItemBinding) object, fieldId);
            case 1:
                return onMemberChanged((LabelBinding5) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The same lifecycle owner is passed to both includes so their observed data follows this
        // binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.avatar.setLifecycleOwner(lifecycleOwner);
        this.headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 65 takes a FilterData, and id 38 a Boolean that is unboxed, so null for id 38 throws
        // NullPointerException; other ids return false.
        switch (variableId) {
            case 65: {
                setSelectionModel((FilterData) variable);
                return true;
            }
            case 38: {
                setSelected((Boolean) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSelectionModel(FilterData SelectionModel) {
        this.mSelectionModel = SelectionModel;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    public void setSelected(boolean Selected) {
        // Only stored; no dirty bit or rebind follows, and executeBindings takes the check box
        // state from the model's isChecked instead.
        this.mIsChecked = Selected;
    }

    @Override
    public final void onClick(int _internal_callback_id, View callback_arg_0) {
        FilterData Model = this.mSelectionModel;
        if (Model != null) {
            Function0<Unit> onClick = Model.getOnClick();
            if (onClick != null) {
                Unit arg = onClick.invoke();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer filterRes = null;
        boolean selected = false;
        boolean activated = false;
        boolean statusIconActive = false;
        boolean labelActive = false;
        String label = null;
        Group groupModel = null;
        boolean onlyVisibleToAssignedMember = false;
        Integer statusColor = null;
        Member memberModel = null;
        FilterData selectionModel = this.mSelectionModel;
        boolean hasGroup = false;
        boolean memberActive = false;
        boolean hasVisibilityRestriction = false;
        // Mask 0x18 is the model bit 0x8 or the full-rebind bit 0x10; with neither set, all the
        // model-driven view writes below are skipped.
        long dirtyFlagsINT = (dirtyFlags & 0x18L);
        if (dirtyFlagsINT != 0) {
            // A null model leaves every value at its default: no group, no member, unchecked, no
            // status colour.
            if (selectionModel != null) {
                filterRes = selectionModel.getFilterRes();
                groupModel = selectionModel.getGroup();
                selected = selectionModel.isChecked();
                label = selectionModel.getFilterString();
                statusIconActive = selectionModel.isMeeting();
                memberModel = selectionModel.getMember();
                onlyVisibleToAssignedMember = selectionModel.isOwnMember();
                statusColor = selectionModel.getStatusColor();
            }
            hasGroup = groupModel != null;
            memberActive = memberModel != null;
            labelActive = statusColor != null;
            if (dirtyFlagsINT != 0) {
                // Local bit 0x40 marks a present member and 0x20 an absent one; only 0x20 leads to
                // the assignee lookup below.
                if (memberActive) {
                    dirtyFlags |= 0x40;
                } else {
                    dirtyFlags |= 0x20;
                }
            }
        }

        // the assignee filter is only consulted when there is no member
        if ((dirtyFlags & 0x20L) != 0) {
            activated = selectionModel != null ? selectionModel.getAssigneeFilterAndUnassigned() : false;
        }
        // Example: a model with no member whose getAssigneeFilterAndUnassigned is true gives 0x20,
        // activated true and so a restriction; a model with a member gives true directly while
        // activated stays false.
        hasVisibilityRestriction = (dirtyFlags & 0x18L) != 0 ? (memberActive ? true : activated) : false;
        if ((dirtyFlags & 0x18L) != 0) {
            // The header include is activated when the model has a group and gets that group as
            // its details; the avatar root is activated by the restriction computed above.
            ViewExtensionsKt.setActivatedState(headerInclude.getRoot(), hasGroup);
            headerInclude.setDetails(groupModel);
            ViewExtensionsKt.setActivatedState(avatar.getRoot(), hasVisibilityRestriction);
            CompoundButtonBindingAdapter.setChecked(checkBox, selected);
            ViewExtensionsKt.setActivatedState(startIcon, statusIconActive);
            // The end icon is activated only when a status colour exists, and that colour is
            // passed as its tint.
            ViewExtensionsKt.setActivatedState(endIcon, labelActive);
            ColorBindingAdapter.setTint(endIcon, statusColor);
            CommonBindingAdapters.bindLabel(labelText, filterRes, label, onlyVisibleToAssignedMember);
        }
        // the click listener is only attached on a full rebind
        if ((dirtyFlags & 0x10L) != 0) {
            itemLayout.setOnClickListener(clickListener);
        }
        executeBindingsOn(avatar);
        executeBindingsOn(headerInclude);
    }
}
