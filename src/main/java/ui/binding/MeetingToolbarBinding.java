/*
 * Binds a toolbar that switches between a title and an included presentation-mode header, and
 * between a search view and its clear button. Each setter stores its value in a superclass field,
 * ORs a dirty bit into mDirtyFlags, notifies the property and requests a rebind. executeBindings
 * then takes and clears those bits under the lock and updates only the views whose inputs changed.
 * The included header binding follows this one for lifecycle owner, invalidation and pending
 * state, and its reported changes set bit 0x1 here.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.navigation2.SheetState;
import app.view.ext.ColorBindingAdapter;
import app.view.ext.ViewExtensionsKt;

import ch.velsator.boardroom.flows.meeting.CyveVelViewState;

public class MeetingToolbarBinding extends SearchToolbarBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        // Seven binding slots; the included header layout is declared under the view in slot 1 and
        // its binding is stored in slot 6, which the private constructor casts to
        // PresentationModeBinding.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(
            1, new String[] {"presentation_mode_header"}, new int[] {6}, new int[] {2131558746}
        );
        includedViews = null;
    }
    private static final SparseIntArray includedViews;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public MeetingToolbarBinding(
        @NonNull DataBindingComponent bindingComponent, @NonNull View root
    ) {
        // mapBindings walks the inflated root and returns one object per slot, views by index and
        // the include as its own binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, includedViews));
    }

    private MeetingToolbarBinding(
        DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // localFieldCount 1 reserves one observed field, the included header, which onFieldChange
        // handles as local field 0.
        super(
            bindingComponent, root, 1,
            (PresentationModeBinding) bindings[6],
            (androidx.appcompat.widget.SearchView) bindings[5],
            (androidx.appcompat.widget.Toolbar) bindings[0],
            (android.widget.ImageButton) bindings[4],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
            (android.widget.ImageButton) bindings[2],
            (android.widget.TextView) bindings[3]);
        // Registers the include as a contained binding, so it is linked to this binding as its
        // parent.
        this.setContainedBinding(includedBar);
        // Clears the tags mapBindings matched on; setRootTag then tags the root with this binding
        // so it can be found from the view.
        this.searchView.setTag(null);
        this.toolbar.setTag(null);
        this.clearButton.setTag(null);
        this.searchContainer.setTag(null);
        this.backButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags (-1L, which hasPendingBindings already reports as
        // pending) with only the full-refresh bit 0x20, and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Field id 0 from the header sets bit 0x1 and returns true so the base class requests a
     * rebind; any other id returns false.
     */
    private boolean onHeaderChanged(PresentationModeBinding HeaderBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any local dirty bit is set or the included header still has its own pending
        // work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: 0x20 is part of every mask that updates a view, so a full
            // refresh covers all earlier bits.
            mDirtyFlags = 0x20L;
        }
        includedBar.invalidateAll();

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((PresentationModeBinding) object, fieldId);
        }
        return false;
    }


    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBar.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Each known variable id is routed to its setter and an unknown id returns false. The Integer
     * casts for setMenuRes and setTitleRes unbox, so a null value throws NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (240 == variableId) {
            setMenuRes((java.lang.Integer) variable);
        } else if (220 == variableId) {
            setFilter((ch.velsator.boardroom.flows.meeting.CyveVelViewState) variable);
        } else if (295 == variableId) {
            setTitleRes((java.lang.Integer) variable);
        } else if (245 == variableId) {
            setSearchState((app.navigation2.SheetState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFilter(@Nullable ch.velsator.boardroom.flows.meeting.CyveVelViewState Filter) {
        this.filterState = Filter;
        synchronized (this) {
            // Bit 0x4 marks the filter; executeBindings tests it through masks 0x34 (visibility)
            // and 0x24 (header state).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    public void setMenuRes(int MenuRes) {
        this.menuRes = MenuRes;
        synchronized (this) {
            // Bit 0x2 marks menuRes and feeds only the toolbar background step, mask 0x22.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    public void setSearchState(@Nullable app.navigation2.SheetState SearchState) {
        this.searchState = SearchState;
        synchronized (this) {
            // Bit 0x10 marks searchState; it drives the search view and clear button (mask 0x30)
            // and, through 0x34, the title and header visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(245);
        super.requestRebind();
    }

    @Override
    public void setTitleRes(int TitleRes) {
        this.titleRes = TitleRes;
        synchronized (this) {
            // Bit 0x8 marks titleRes and drives only the color step, mask 0x28.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(295);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset under the lock, so a setter running during binding sets a fresh bit
        // for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int menuResValue
            = menuRes;
        CyveVelViewState filterValue
            = filterState;
        int titleResValue
            = titleRes;
        SheetState searchStateValue
            = searchState;
        boolean filterJoined;
        boolean filterNotJoined;

        // Mask 0x34 means filter, search or full refresh. The derived bits record which branch was
        // taken: 0x80 or 0x40 for joined or not on the filter step, then 0x800 or 0x400 and 0x200
        // or 0x100 for the visibility steps.
        if ((dirtyFlags & 0x34L) != 0) {
            filterJoined = filterValue instanceof CyveVelViewState.Joined;
            if ((dirtyFlags & 0x24L) != 0) {
                if (filterJoined) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                dirtyFlags |= filterJoined ? 0x800L : 0x400L;
            }
            filterNotJoined = !filterJoined;
            if ((dirtyFlags & 0x34L) != 0) {
                dirtyFlags |= filterNotJoined ? 0x200L : 0x100L;
            }
        } else {
            filterJoined = false;
            filterNotJoined = false;
        }
        boolean searchExpanded;
        boolean searchNotExpanded;
        if ((dirtyFlags & 0x30L) != 0) {
            searchExpanded = searchStateValue == SheetState.EXPANDED;
            searchNotExpanded = searchStateValue != SheetState.EXPANDED;
        } else {
            searchNotExpanded = false;
            searchExpanded = false;
        }
        // Example: after only setFilter the flags are 0x4, so the 0x30 block is skipped and
        // searchNotExpanded stays false. The 0x34 block has set 0x800 (joined) or 0x200 (not
        // joined), so this line recomputes it and the title or header can still become visible.
        if ((dirtyFlags & 0xa00L) != 0) {
            searchNotExpanded = searchStateValue != SheetState.EXPANDED;
        }
        CyveVelViewState.Joined joinedFilter = null;
        // The cast is taken only when 0x80 marks a joined filter on this pass; a null filter fails
        // instanceof and never reaches it.
        CyveVelViewState.Joined joinedFilterCast = (dirtyFlags & 0x80L) != 0 && filterValue != null
            ? (CyveVelViewState.Joined) filterValue : null;
        // Otherwise joinedFilter stays null, which is the state the header receives for a
        // non-joined filter.
        if ((dirtyFlags & 0x24L) != 0 && filterJoined) {
            joinedFilter = joinedFilterCast;
        }
        // the header shows for a joined meeting, the title otherwise; both hide while search is expanded
        boolean titleVisible;
        boolean headerVisible;
        // Example: a Joined filter with search collapsed gives headerVisible true and titleVisible
        // false; with search EXPANDED both are false.
        if ((dirtyFlags & 0x34L) != 0) {
            titleVisible = filterNotJoined ? searchNotExpanded : false;
            headerVisible = filterJoined ? searchNotExpanded : false;
        } else {
            headerVisible = false;
            titleVisible = false;
        }

        if ((dirtyFlags & 0x34L) != 0) {
            ViewExtensionsKt.setVisible(this.includedBar.getRoot(), headerVisible);
            ViewExtensionsKt.setVisible(this.title, titleVisible);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.includedBar.setPresentationState(joinedFilter);
        }
        // titleResValue serves as the color value for the header, both button tints and the title
        // text.
        if ((dirtyFlags & 0x28L) != 0) {
            this.includedBar.setColor(titleResValue);
            ColorBindingAdapter.setTint(this.clearButton, titleResValue);
            ColorBindingAdapter.setTint(this.backButton, titleResValue);
            this.title.setTextColor(titleResValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ViewExtensionsKt.setVisible(this.searchView, searchExpanded);
            ViewExtensionsKt.setShown(this.clearButton, searchNotExpanded);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // menuResValue is converted with convertColorToDrawable and set as the toolbar
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbar, androidx.databinding.adapters.Converters.convertColorToDrawable(menuResValue));
        }
        // Runs the included header's pending bindings in this same pass, right after its state and
        // color were pushed to it.
        ViewDataBinding.executeBindingsOn(this.includedBar);
    }
}
