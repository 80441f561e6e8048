/*
 * Binds a list screen whose layout includes a bottom toolbar as a nested binding. Loading,
 * expanded, selected, two click listeners and a LiveData flag drive the toolbar and a foreground
 * overlay. Each setter records its own dirty bit and requests a rebind, and changes in the
 * observed LiveData or in the toolbar binding arrive through onFieldChange and also set bits.
 * executeBindings takes the bits, works out the overlay and the toolbar's visibility, forwards
 * values to the toolbar and then runs the toolbar's own pending bindings in the same pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all reach into the toolbar to keep the
 * two bindings in step.
 */
package ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import resources.ContextDrawables;
import app.view.ext.ViewExtensionsKt;

public class ListScreenBinding2 extends ListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1, the LinearLayout, includes the toolbar_bottom layout, and that layout's binding
        // is placed at slot 3 of the bindings array.
        sIncludes.setIncludes(1, new String[]{"toolbar_bottom"}, new int[]{3}, new int[]{2131558868});
        sViewsWithIds = new SparseIntArray();
        // Places the view with this id, the RecyclerView, at slot 4.
        sViewsWithIds.put(2131362474, 4);
    }

    /**
     * Bits: 0x1 toolbar changed, 0x2 overlay LiveData, 0x4 primary listener, 0x8 secondary
     * listener, 0x10 loading, 0x20 expanded, 0x40 selected and 0x80 full rebind.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final FrameLayout mboundView1;

    public ListScreenBinding2(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds));
    }

    private ListScreenBinding2(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            Object[] bindings
    ) {
        // The count 2 reserves two observed fields: 0 for the toolbar binding and 1 for the
        // LiveData given to setLifecycleState, matching the cases in onFieldChange.
        super(
                bindingComponent,
                root,
                2,
                (LinearLayout)bindings[1],
                (FrameLayout)bindings[0],
                (RecyclerView)bindings[4],
                (ToolbarBinding3) bindings[3]);

        rootLayout.setTag(null);
        frameLayout.setTag(null);
        mboundView1 = (FrameLayout) bindings[2];
        mboundView1.setTag(null);

        // Registers the toolbar as a child binding of this one, so its changes reach this binding
        // as field 0.
        setContainedBinding(toolbar);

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
        // A pending toolbar counts as well, because the toolbar is bound from inside this
        // binding's pass.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 128;
        }
        // The toolbar is invalidated too, so that its fixed flags, which are pushed only when bit
        // 0x80 is set here, are applied again.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId
    ) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding3) object, fieldId);
            case 1 :
                return onChangeViewModelLiveData(
                        (androidx.lifecycle.LiveData) object,
                        fieldId
                );
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding3 Toolbar, int fieldId) {
        // Only field id 0 counts as a change. Other ids return false and leave the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 is the same bit that setLifecycleState sets, so a new value in the observed LiveData
     * and a replaced LiveData both recompute the overlay.
     */
    private boolean onChangeViewModelLiveData(androidx.lifecycle.LiveData ViewModelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the toolbar's own observers follow the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The Boolean variables are unboxed into primitive setters, so a null value for ids 129,
        // 29 or 33 throws a NullPointerException.
        if (91 == variableId) {
            setPrimaryClickListener((View.OnClickListener) variable);
        }
        else if (94 == variableId) {
            setSecondaryClickListener((View.OnClickListener) variable);
        }
        else if (129 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (29 == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (33 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (146 == variableId) {
            setLifecycleState((androidx.lifecycle.LiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setPrimaryClickListener(@Nullable View.OnClickListener PrimaryClickListener) {
        this.primaryClickListener = PrimaryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setSecondaryClickListener(@Nullable View.OnClickListener SecondaryClickListener) {
        this.secondaryClickListener = SecondaryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    public void setLifecycleState(@Nullable androidx.lifecycle.LiveData ShowOverlay) {
        // Moves observation at field 1 from the previous LiveData to this one before the field is
        // stored. Passing null stops observing.
        updateLiveDataRegistration(1, ShowOverlay);
        this.lifecycleState = ShowOverlay;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        View.OnClickListener PrimaryClickListener = primaryClickListener;
        View.OnClickListener SecondaryClickListener = secondaryClickListener;
        boolean Loading = loading;
        boolean Expanded = expanded;
        boolean Selected = selected;
        androidx.lifecycle.LiveData ShowOverlay = lifecycleState;
        // 0x92 covers a full rebind, loading and the LiveData, which are the three inputs of the
        // overlay.
        long overlayDirtyFlags = dirtyFlags & 0x92L;
        boolean toolbarVisible;
        if (overlayDirtyFlags != 0) {
            if (overlayDirtyFlags != 0) {
                // Records the branch: 0x200 when loading and 0x100 when not. Only 0x100 is tested
                // below, so the LiveData is read only while not loading.
                if (Loading) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // Toolbar visibility depends only on loading. When only the LiveData changed, the
            // false set here is never applied, because the write below also needs 0x90.
            if ((dirtyFlags & 0x90L) != 0) {
                toolbarVisible = !Loading;
            } else {
                toolbarVisible = false;
            }
        } else {
            toolbarVisible = false;
        }
        Drawable overlayDrawable = null;
        boolean overlayShown;
        // the overlay value is only read while not loading
        if ((dirtyFlags & 0x100L) != 0) {
            // A null LiveData or a null value unboxes to false.
            overlayShown = ViewDataBinding.safeUnbox(ShowOverlay != null ? (Boolean) ShowOverlay.getValue() : null);
        } else {
            overlayShown = false;
        }
        long foregroundDirtyFlags = dirtyFlags & 0x92L;
        if (foregroundDirtyFlags != 0) {
            // Loading always shows the overlay. Example: loading true gives the overlay drawable
            // and a hidden toolbar. Loading false with a LiveData value of true gives the drawable
            // and a visible toolbar. Loading false with a null value gives a null foreground and a
            // visible toolbar.
            if (Loading) {
                overlayShown = true;
            }
            if (foregroundDirtyFlags != 0) {
                dirtyFlags |= overlayShown ? 2048L : 1024L;
            }
            if (overlayShown) {
                overlayDrawable = ContextDrawables.getDrawable(mboundView1.getContext(), 2131231427);
            }
        }
        if ((dirtyFlags & 0x92L) != 0) {
            // A null drawable removes any foreground set earlier.
            mboundView1.setForeground(overlayDrawable);
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // These toolbar settings never change, so they are pushed only on a full rebind.
                toolbar.setShowBack(false);
            toolbar.setShowSearch(false);
            toolbar.setShowSend(true);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            toolbar.setShowClose(Expanded);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            toolbar.setShowMenu(Selected);
        }
        if ((dirtyFlags & 0x84L) != 0) {
                toolbar.setPrimaryClickListener(PrimaryClickListener);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            toolbar.setSecondaryClickListener(SecondaryClickListener);
        }

        if ((dirtyFlags & 0x90L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(toolbar.getRoot(), toolbarVisible);
        }
        // Runs the toolbar's pending bindings now, so its views show these values within the same
        // pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
