/*
 * Binds a room list screen made of a toolbar, a rooms selector section, a recycler view and an
 * empty container, pushing four flags from a MyRoomsData view model into the header binding. Two
 * bindings are included and contained, so invalidation, pending-work checks, lifecycle owner and
 * execution are all forwarded to both. setViewModel marks bit 0x4, invalidateAll marks bit 0x8,
 * and changes reported by the two included bindings mark bits 0x1 and 0x2 through onFieldChange.
 * executeBindings reapplies the view model flags on 0x4 or 0x8 and sets the header label from a
 * string resource only on full invalidation.
 */
package ui.binding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import ch.velsator.boardroom.feature.roomlist.RoomSelectorViewModel;

public class RoomSelectorBinding2 extends RoomListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: two layouts are included under slot 1 at slots 2 and 3, one view found by id
        // goes to slot 4, and slot 0 is a frame layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_room_selector", "my_rooms_selector"},
            new int[] {2, 3},
            new int[] {2131558873,
                2131558725});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363350, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RoomSelectorBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RoomSelectorBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two cases handled in onFieldChange.
        super(bindingComponent, root, 2
            , (RoomSelectorBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (ToolbarBindingImpl) bindings[2]
            );
        setContainedBinding(this.headerBinding);
        this.emptyContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        setContainedBinding(this.footerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        footerBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 180 is accepted, as the view model; any other id returns false.
        if (180 == variableId) {
            setViewModel((RoomSelectorViewModel.MyRoomsData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(RoomSelectorViewModel.MyRoomsData ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBindingImpl) object, fieldId);
            case 1 :
                return onChangeMyRooms((RoomSelectorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBindingImpl ToolbarItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyRooms(RoomSelectorBinding MyRoomsItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoomSelectorViewModel.MyRoomsData viewModel = this.viewModel;
        boolean viewModelVisible = false;
        boolean viewModelEnabled = false;
        boolean viewModelSelected = false;
        boolean viewModelActivated = false;

        if ((dirtyFlags & 0xcL) != 0) {
            // A null view model leaves all four flags false, so every header setter below receives
            // false.
            if (viewModel != null) {
                // read viewModel.isVisible()
                viewModelVisible = viewModel.isVisible();
                // read viewModel.isInLogoMode()
                viewModelEnabled = viewModel.isInLogoMode();
                // read viewModel.isHighlighted()
                viewModelSelected = viewModel.isHighlighted();
                // read viewModel.isMarked()
                viewModelActivated = viewModel.isMarked();
            }
        if((dirtyFlags & 0xcL) != 0) {
            // The mapping here is visible to setIsEnabled, logo mode to setIsChecked, highlighted
            // to setIsLoading and marked to setIsExpanded.
            this.headerBinding.setIsEnabled(viewModelVisible);
            this.headerBinding.setIsChecked(viewModelEnabled);
            this.headerBinding.setIsLoading(viewModelSelected);
            this.headerBinding.setIsExpanded(viewModelActivated);
        }
        }
        // The label comes from a fixed string resource, so it is set only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.headerBinding.setLabel(getRoot().getResources().getString(2131951660));
        }
        // Both contained bindings execute after their new values were set above, so those values
        // apply in this pass.
        executeBindingsOn(footerBinding);
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tooltips
        flag 1 (0x2L): headerBinding
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
