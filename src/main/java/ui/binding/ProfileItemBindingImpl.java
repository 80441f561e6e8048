/*
 * Binds one attendee row of a presentation list, driven by an attendee header model and a dialog
 * host item. The row has a title with the member's name, an avatar image, a status icon and an
 * included member avatar binding. Header changes restyle the row: bold text and a different color
 * while presenting, icon and avatar drawables chosen by the presenting-on-this-device and active
 * flags, and icon visibility by isSelf. The item model changes no view; it is read only when the
 * icon is clicked, to stop the presentation or open the presentation dialog. Invalidation, pending
 * checks and the lifecycle owner are passed on to the nested binding.
 */
package ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import adapters.DrawableBindingAdapter;
import adapters.TextBindingAdapter;
import app.avatar.list.PresentationDialogHost;
import callback.ChangeListener;
import app.view.ext.CommonBindingAdapters;
import app.view.ext.FontStyle;
import app.view.ext.ViewExtensionsKt;
import app.agenda.Member;
import presentation.PresentationAttendee;
import resources.ContextDrawables;

public class ProfileItemBindingImpl extends IconTitleBinding implements ChangeListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mClickCallback;
    private final ConstraintLayout root;
    private final ImageView avatarView;
    /**
     * Bits: 0x1 avatar changed, 0x2 header set, 0x4 item set, 0x8 full invalidation. Bits from
     * 0x10 up are set only on the local copy during a pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 0, the root layout, includes the member avatar layout as slot 4.
        sIncludes.setIncludes(0, new String[]{"member_avatar"}, new int[]{4}, new int[]{2131558693});
        sViewsWithIds = null;
    }

    public ProfileItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProfileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the mapBindings slots: 3 is the icon, 2 the title and 4 the nested
        // avatar binding. Slot 1, the avatar image, stays private to this class.
        super(bindingComponent, root, 1, (ImageView) bindings[3], (TextView) bindings[2], (ClickableCardBinding) bindings[4]);
        this.iconView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.avatarView = (ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.titleView.setTag(null);
        setContainedBinding(this.memberInfo);
        setRootTag(root);
        // Built once with this binding and 1; onClick below never reads its sourceId.
        mClickCallback = new ChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.memberInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of both view checks in executeBindings, so one pass after this updates
            // every view and attaches the click listener.
            mDirtyFlags = 8L;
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
        // Ids 35 and 48 are the only variables; any other id returns false.
        if (35 == variableId) {
            setHeader((PresentationAttendee) variable);
        } else if (48 == variableId) {
            setItem((PresentationDialogHost) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeader(PresentationAttendee Header) {
        this.headerModel = Header;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setItem(PresentationDialogHost Item) {
        // This sets only 0x4, which no view check in executeBindings tests, so a new item changes
        // no view and matters only on the next click.
        this.itemModel = Item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PresentationAttendee headerModel = this.headerModel;
        // Mask 0xa is the header bit or the full-invalidation bit.
        long headerDirty = dirtyFlags & 0xaL;
        boolean iconVisible = false;
        Drawable iconDrawable = null;
        Drawable avatarDrawable;
        int titleTextColor;
        FontStyle titleFontStyle;
        String memberName;

        if (headerDirty != 0) {
            boolean isPresenting = false;
            boolean isPresentingOnCurrentDevice;
            boolean isActive;
            Member headerModelMember;
            boolean isSelf;
            if (headerModel != null) {
                isPresenting = headerModel.isPresenting();
                isPresentingOnCurrentDevice = headerModel.isPresentingOnCurrentDevice();
                isActive = headerModel.isActive();
                headerModelMember = headerModel.getMember();
                isSelf = headerModel.isSelf();
            } else {
                isSelf = false;
                isPresentingOnCurrentDevice = false;
                isActive = false;
                headerModelMember = null;
            }

            if (headerDirty != 0) {
                dirtyFlags |= isPresenting ? 0x220L : 0x110L;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= isPresentingOnCurrentDevice ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= isActive ? 0x80L : 0x40L;
            }

            // For example, isPresenting true gives FontStyle.BOLD and the first color resource;
            // false gives FontStyle.DEFAULT and the second.
            titleFontStyle = isPresenting ? FontStyle.BOLD : FontStyle.DEFAULT;
            titleTextColor = ViewDataBinding.getColorFromResource(this.titleView, isPresenting ? 2131099690 : 2131099877);
            iconDrawable = ContextDrawables.getDrawable(this.iconView.getContext(), isPresentingOnCurrentDevice ? 2131231277 : 2131231275);
            avatarDrawable = ContextDrawables.getDrawable(this.avatarView.getContext(), isActive ? 2131231633 : 2131231632);
            memberName = headerModelMember != null ? headerModelMember.getName() : null;
            // the icon is only shown for the attendee's own entry
            iconVisible = isSelf;
        } else {
            titleTextColor = 0;
            memberName = null;
            titleFontStyle = null;
            avatarDrawable = null;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            DrawableBindingAdapter.setDrawable(this.iconView, iconDrawable);
            ViewExtensionsKt.setVisibleOrGone(this.iconView, iconVisible);
            DrawableBindingAdapter.setDrawable(this.avatarView, avatarDrawable);
            TextBindingAdapter.setText(this.titleView, memberName);
            this.titleView.setTextColor(titleTextColor);
            CommonBindingAdapters.setFontStyle(this.titleView, titleFontStyle);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener never changes, so it is attached only on full invalidation.
            this.iconView.setOnClickListener(this.mClickCallback);
        }
        // Always runs, so the nested avatar binding gets its pass even when this row had no dirty
        // bits.
        ViewDataBinding.executeBindingsOn(this.memberInfo);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Both models are read at click time, so their current values decide the action.
        PresentationDialogHost itemModel = this.itemModel;
        PresentationAttendee headerModel = this.headerModel;

        // For example, with a header presenting on this device and an item set, the click stops
        // the presentation. Presenting elsewhere or not at all opens the dialog. A null header, or
        // a null item, does nothing.
        if (headerModel != null) {
            if (headerModel.isPresentingOnCurrentDevice()) {
                if (itemModel != null) {
                    itemModel.stopPresentation();
                }
            } else if (itemModel != null) {
                itemModel.showPresentationDialog();
            }
        }
    }
}
