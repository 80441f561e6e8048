/*
 * Binds a badge count, a selection flag and a click action onto a settings row. setBadgeCount,
 * setAvatar and setSelected store into AvatarBadgeBinding fields with bits 0x1, 0x2 and 0x4;
 * executeBindings toggles two image views from the selection, passes the badge count to
 * CommonBindingAdapters.setTitleRes for the label, and on a full rebind (0x8) attaches a
 * ChangeListener to a text view. That listener calls back into onClick, which runs the current
 * Action when the view is clicked.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ChangeListener;
import app.view.ext.Action;
import app.view.ext.CommonBindingAdapters;
import app.view.ext.ViewExtensionsKt;

public class SettingsItemBinding extends AvatarBadgeBinding implements ChangeListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Three ids fill slots 5, 6 and 7, which go to the parent along with slots 1 to 3.
        sViewsWithIds.put(2131363595, 5);
        sViewsWithIds.put(2131362125, 6);
        sViewsWithIds.put(2131362126, 7);
    }

    private long mDirtyFlags = -1;

    private final ConstraintLayout mboundView0;

    private final TextView mboundView1;

    private final View.OnClickListener mCallback1;

    public SettingsItemBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 the root, 1 to 4 tagged views, 5 to 7 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SettingsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (CardView) bindings[5]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            );
        this.avatarImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The private text view comes from slot 4 and is the one that receives the click callback.
        this.mboundView1 = (TextView) bindings[4];
        this.mboundView1.setTag(null);
        this.label.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        // Created after the views are assigned and before invalidateAll, so the first binding pass
        // finds it set.
        mCallback1 = new ChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 57 routes to the badge count, 186 to the avatar action and 119 to the selection flag;
        // other ids return false.
        if (57 == variableId) {
            setBadgeCount((Integer) variable);
        }
        else if (186 == variableId) {
            setAvatar((Action) variable);
        }
        else if (119 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBadgeCount(Integer BadgeCount) {
        this.badgeCount = BadgeCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setAvatar(Action Avatar) {
        this.avatar = Avatar;
        synchronized(this) {
            // Setting the avatar marks 0x2, yet no binding step tests that bit, because the action
            // is read when the view is clicked rather than when it is bound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        Action avatar = this.avatar;
        if (avatar != null) {
            avatar.invoke();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer badgeCount = this.badgeCount;
        Boolean selected = this.selected;
        // 0x9 is a badge change or full rebind, 0xc a selection change or full rebind.
        long badgeFlags = 0x9L & dirtyFlags;
        long selectedFlags = 0xcL & dirtyFlags;

        boolean androidDatabindingViewDataBindingSafeUnboxSelected;
        boolean selectedBoolean0;
        if (selectedFlags != 0) {
            // safeUnbox treats null as false, so an unset selection shows the avatar image and
            // hides the icon, and true reverses both.
            androidDatabindingViewDataBindingSafeUnboxSelected = ViewDataBinding.safeUnbox(selected);
            selectedBoolean0 = ViewDataBinding.safeUnbox(!androidDatabindingViewDataBindingSafeUnboxSelected);
        } else {
            androidDatabindingViewDataBindingSafeUnboxSelected = false;
            selectedBoolean0 = false;
        }
        if (selectedFlags != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.avatarImage, selectedBoolean0);
            ViewExtensionsKt.setVisibleOrGone(this.icon, androidDatabindingViewDataBindingSafeUnboxSelected);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only on a full rebind, since it is fixed at construction.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if (badgeFlags != 0) {
            // The badge count is passed as is, null included.
            CommonBindingAdapters.setTitleRes(this.label, badgeCount);
        }
    }
}
