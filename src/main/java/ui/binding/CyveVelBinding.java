/*
 * Binds a screen layout that nests three included bindings (toolbar, message and searchToolbar)
 * and two BannerData variables. setMeetingItem and setRoom store their values and set bits 0x8 and
 * 0x10, while changes reported by the included bindings arrive through onFieldChange as bits 0x1
 * to 0x4. executeBindings copies and clears the flags under the lock, shows or hides the message
 * banner and the search toolbar according to whether meetingItem and room are null, passes each
 * value down, then runs the pending bindings of all three included bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner cascade to those three as well.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.view.ext.ViewExtensionsKt;

public class CyveVelBinding extends CyveVelBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The root (slot 0) includes one layout whose SearchToolbarBinding fills slot 2; slot 1,
        // the bannerContainer, includes two layouts whose banner bindings fill slots 3 and 4.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_meeting_flow"},
            new int[] {2},
            new int[] {2131558872});
        sIncludes.setIncludes(1, 
            new String[] {"banner_component", "banner_component_single_row"},
            new int[] {3, 4},
            new int[] {2131558438,
                2131558439});
        // Views with these IDs fill slots 5 to 8 of the bindings array, matching the casts passed
        // to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362206, 5);
        sViewsWithIds.put(2131362117, 6);
        sViewsWithIds.put(2131362503, 7);
        sViewsWithIds.put(2131363335, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CyveVelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CyveVelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields: the included bindings numbered 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (ui.binding.BannerComponentBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (ui.binding.BannerComponentBinding2) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (ui.binding.SearchToolbarBinding) bindings[2]
            );
        // Registering each included binding with this one as its parent makes a rebind requested
        // by the child get scheduled through this binding.
        setContainedBinding(this.message);
        this.bannerContainer.setTag(null);
        setContainedBinding(this.searchToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone satisfies both masks in executeBindings, so both banner steps run
                // on the next pass.
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        message.invalidateAll();
        searchToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, then each included binding in turn; the first pending one
        // answers true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (message.hasPendingBindings()) {
            return true;
        }
        if (searchToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 40 maps to the meeting item and 209 to the room; an unknown id returns false and
            // leaves state untouched.
            if (40 == variableId) {
                setMeetingItem((ui.banner.BannerData) variable);
            }
            else if (209 == variableId) {
                setRoom((ui.banner.BannerData) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setMeetingItem(@Nullable ui.banner.BannerData MeetingItem) {
        this.mMeetingItem = MeetingItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setRoom(@Nullable ui.banner.BannerData Room) {
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(209);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets LiveData expressions inside the included layouts observe the
        // same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.message.setLifecycleOwner(lifecycleOwner);
        this.searchToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ui.binding.BannerComponentBinding) object, fieldId);
            case 1 :
                return onChangeSearchToolbar((ui.binding.SearchToolbarBinding) object, fieldId);
            case 2 :
                return onChangeMessage((ui.binding.BannerComponentBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ui.binding.BannerComponentBinding Toolbar, int fieldId) {
        // Field id 0 is the whole-binding change; any other field id is ignored and reports false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessage(ui.binding.BannerComponentBinding2 Message, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchToolbar(ui.binding.SearchToolbarBinding SearchToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ui.banner.BannerData meetingItem = mMeetingItem;
        ui.banner.BannerData room = mRoom;
        // 0x28 is meetingItem (0x8) plus full rebind (0x20). Example: after setMeetingItem(null)
        // bit 0x8 is set, so setVisibleOrGone receives false for the message root and null is
        // passed to its setter.
        if ((dirtyFlags & 0x28L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.message.getRoot(), (meetingItem) != null);
            this.message.setMeetingItem(meetingItem);
        }
        // 0x30 is room (0x10) plus full rebind (0x20); a non-null room makes the search toolbar
        // root visible before its binding receives the value.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.searchToolbar.getRoot(), (room) != null);
            this.searchToolbar.setMeetingItem(room);
        }
        // Included bindings run last, after receiving this pass's values, so those values are
        // applied in the same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(message);
        executeBindingsOn(searchToolbar);
    }
    // dirty bits: 0x1-0x4 included bindings, 0x8 meetingItem, 0x10 room, 0x20 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
