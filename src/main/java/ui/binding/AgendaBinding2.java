/*
 * Binds the agenda screen layout, whose constructor maps the root and its three included layouts
 * into views and then marks everything dirty. Each setter stores its value, sets one dirty bit
 * under the object lock and asks for a rebind. executeBindings later snapshots and clears the
 * bits, updates only the views whose bits are set, and then runs the pending bindings of the
 * toolbar and both unread banners. Included bindings report their own changes through
 * onFieldChange, and the lifecycle owner and invalidation are forwarded to them so the whole tree
 * stays in step.
 */
package ui.binding;

import ch.velsator.boardroom.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import adapters.TextBindingAdapter;
import app.view.ext.ViewExtensionsKt;

public class AgendaBinding2 extends AgendaBaseBinding {

    /**
     * Index 0 of the mapped array is the root. Its three includes land at indices 3, 4 and 5, with
     * both banners using the same layout. The ids in sViewsWithIds land at 6 to 9, giving the 10
     * slots passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0,
                new String[] {"agenda_unread_banner", "agenda_unread_banner", "toolbar_bottom"},
                new int[] {3, 4, 5},
                new int[] {R.layout.agenda_unread_banner, R.layout.agenda_unread_banner,
                        R.layout.toolbar_bottom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 6);
        sViewsWithIds.put(R.id.iconImage, 7);
        sViewsWithIds.put(R.id.swipeRefresh, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    // dirty flags: 0x1 unreadBanner, 0x2 unreadBannerSecond, 0x4 toolbarBottom,
    // 0x8 active, 0x10 groupVisible, 0x20 toolbarVisible, 0x40 full rebind
    private long dirtyFlags = -1L;
    public AgendaBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AgendaBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // The 3 is the count of observed local fields, matching the three included bindings
        // handled in onFieldChange. Slot 3 becomes unreadBannerSecond and slot 4 becomes
        // unreadBanner.
        super(bindingComponent, root, 3
            , (ToolbarBinding3) bindings[5]
            , (BaseLinearBinding) bindings[4]
            , (RecyclerView) bindings[9]
            , (Group) bindings[2]
            , (TextView) bindings[1]
            , (ImageView) bindings[7]
            , (SwipeRefreshLayout) bindings[8]
            , (TabLayout) bindings[6]
            , (BaseLinearBinding) bindings[3]
            );
        // Registering the includes makes them children of this binding. The setTag(null) calls
        // clear the tags that group, statusText and the root were located by.
        setContainedBinding(this.toolbarBottom);
        setContainedBinding(this.unreadBanner);
        this.group.setTag(null);
        this.statusText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.unreadBannerSecond);
        setRootTag(root);
        // Ends construction with every view dirty, so the first binding pass sets all views,
        // including the fixed toolbar options.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags. The full-rebind bit 0x40 alone is enough, since
        // every mask tested in executeBindings includes it.
        synchronized(this) {
                dirtyFlags = 0x40L;
        }
        unreadBannerSecond.invalidateAll();
        unreadBanner.invalidateAll();
        toolbarBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any of the three includes has work left. The lock guards
        // the read of dirtyFlags against a setter writing it at the same time.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (unreadBannerSecond.hasPendingBindings()) {
            return true;
        }
        if (unreadBanner.hasPendingBindings()) {
            return true;
        }
        if (toolbarBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. For the three known ids the value is cast to Boolean and
        // unboxed, so it must be a non-null Boolean.
        if (118 == variableId) {
            setActive((Boolean) variable);
        }
        else if (124 == variableId) {
            setGroupVisible((Boolean) variable);
        }
        else if (33 == variableId) {
            setToolbarVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarVisible(boolean ToolbarVisible) {
        // Only the dirty bit is written under the lock. notifyPropertyChanged announces id 33
        // before the rebind is requested.
        this.mToolbarVisible = ToolbarVisible;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setActive(boolean Active) {
        this.mIsActive = Active;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    @Override
    public void setGroupVisible(boolean GroupVisible) {
        this.mGroupVisible = GroupVisible;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.unreadBannerSecond.setLifecycleOwner(lifecycleOwner);
        this.unreadBanner.setLifecycleOwner(lifecycleOwner);
        this.toolbarBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local field ids 0, 1 and 2 to the two banners and the toolbar; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeUnreadBanner((BaseLinearBinding) object, fieldId);
            case 1 :
                return onChangeUnreadBannerSecond((BaseLinearBinding) object, fieldId);
            case 2 :
                return onChangeToolbarBottom((ToolbarBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUnreadBanner(BaseLinearBinding ViewBinding, int fieldId) {
        // Only field id 0 of the included binding marks this binding dirty, and returning true
        // reports the change to the base class. Bits 0x1, 0x2 and 0x4 appear in no mask in
        // executeBindings. Such a change therefore touches none of this binding's own views, only
        // the includes' pending bindings at the end.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeUnreadBannerSecond(BaseLinearBinding ViewBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbarBottom(ToolbarBinding3 ViewBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter called during the pass sets
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean isActive = this.mIsActive;
        boolean groupVisible = this.mGroupVisible;
        boolean toolbarVisible = this.mToolbarVisible;
        String isActiveStatusString = null;

        // 0x48 means active or full rebind. The status string is resolved from one of two string
        // resources chosen by mIsActive.
        if ((dirtyFlags & 0x48L) != 0) {
            dirtyFlags |= isActive ? 0x100L : 0x80L;
            // status text depends on whether the agenda is active
            isActiveStatusString = statusText.getResources().getString(isActive ? 2131952293 : 2131952306);
        }
        // The fixed toolbar and banner options are applied only when the full-rebind bit is set,
        // never on a single property change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.toolbarBottom.setShowBack(true);
            this.toolbarBottom.setShowClose(true);
            this.toolbarBottom.setShowSearch(false);
            this.unreadBanner.setSelected(false);
            this.unreadBannerSecond.setSelected(true);
        }
        // 0x60 covers toolbarVisible or a full rebind, and the value only toggles the toolbar's
        // menu.
        if ((dirtyFlags & 0x60L) != 0) {
            this.toolbarBottom.setShowMenu(toolbarVisible);
        }
        // Example: setGroupVisible(true) leaves the flags at 0x10. 0x10 fails the 0x48, 0x40 and
        // 0x60 tests and passes 0x50, so only the group's visibility is updated.
        if ((dirtyFlags & 0x50L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.group, groupVisible);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextBindingAdapter.setText(this.statusText, isActiveStatusString);
        }
        // The includes run their own pending bindings after this binding's views are set, in the
        // same order as invalidateAll.
        executeBindingsOn(unreadBannerSecond);
        executeBindingsOn(unreadBanner);
        executeBindingsOn(toolbarBottom);
    }
}
