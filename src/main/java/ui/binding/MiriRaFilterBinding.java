/*
 * Binds a search and filter header made of a close icon, a header label with a count, a clear
 * action, a search input, a mode tab strip and a sort arrow. The search input is two-way bound to
 * a filter-text LiveData and the tabs to a mode LiveData. Three LiveData are observed under local
 * ids 0 (loading), 1 (filter text) and 2 (mode). Their changes and every setter OR a bit into
 * mDirtyFlags and request a rebind. executeBindings takes and clears the flags, derives helper
 * bits for the placeholder and loading cases, then updates only the views whose input bits are
 * set.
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
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.assignees.FilterLabelTextKt;
import app.calsavo.EditTextBindingsKtKt;
import app.calsavo.ListSection;
import app.calsavo.MiriRaTabsKt;
import app.calsavo.TextViewBindingsKtKt;
import app.view.ext.ViewExtensionsKt;

import ch.velsator.boardroom.core.views.SortingArrow;
import ch.velsator.boardroom.feature.mirira.MiriRaMode;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import callback.ChangeListener;

public class MiriRaFilterBinding extends SearchBinding implements ChangeListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The search group and search input layout carry no binding tag, so they are found by view
        // id and placed in slots 11 and 12 of the 13-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchGroup, 11);
        sViewsWithIds.put(R.id.searchInputLayout, 12);
    }

    private final Group firstContainer;
    private final Group clearLayout;
    /**
     * Tab-title click listener built in the constructor. It is attached on a full invalidation and
     * ends in onClick, which toggles the sort arrow.
     */
    private final android.view.View.OnClickListener clickListener;
    /**
     * Lazily created on the first bind with a first click listener, then reused for the close
     * icon.
     */
    private OnClickListenerWrapper clickListenerWrapper;
    /**
     * Registered on the search input during a full invalidation. When no filter LiveData is set,
     * the typed text is dropped.
     */
    private InverseBindingListener textCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the search input text back into the filter state
            String titleInverse = EditTextBindingsKtKt.getTextString(searchInput);
            androidx.lifecycle.MutableLiveData filterViewModelState = filterState;
            if (filterViewModelState != null) {
                filterViewModelState.setValue(titleInverse);
            }
        }
    };
    /**
     * Registered on the tabs during a full invalidation. When no mode LiveData is set, the
     * selected mode is dropped.
     */
    private InverseBindingListener modeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the selected tab's mode back into the view model state
            MiriRaMode titleInverse = MiriRaTabsKt.getMiriRaMode(tabs);
            androidx.lifecycle.MutableLiveData viewModelState1 = viewModelState;
            if (viewModelState1 != null) {
                viewModelState1.setValue(titleInverse);
            }
        }
    };
    /**
     * Stays -1 only until the constructor's invalidateAll sets it to 0x200. Bits: 0x1 loading, 0x2
     * filter text, 0x4 mode, 0x8, 0x10 and 0x20 the first, second and third click listeners, 0x40
     * item, 0x80 position, 0x100 sort data, 0x200 full invalidation. Bits 0x400 to 0x8000 are set
     * only inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public MiriRaFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private MiriRaFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 3 is the number of observed local fields, matching ids 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[12]
                , (SortingArrow) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (com.google.android.material.tabs.TabLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        );
        this.closeIcon.setTag(null);
        this.headerText.setTag(null);
        this.firstContainer = (Group) bindings[4];
        this.firstContainer.setTag(null);
        this.clearLayout = (Group) bindings[5];
        this.clearLayout.setTag(null);
        this.clearText.setTag(null);
        this.searchIcon.setTag(null);
        this.searchInput.setTag(null);
        this.sortArrow.setTag(null);
        this.tabTitle.setTag(null);
        this.tabs.setTag(null);
        this.headerLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ChangeListener(this, 1);
        invalidateAll();
    }

    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData ViewModelState, int fieldId) {
        // Only field id 0, the LiveData's own value change, sets the mode bit. Returning true
        // tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFilterState(androidx.lifecycle.MutableLiveData FilterState, int fieldId) {
        // Same rule as the mode handler, for the filter text and bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLoading(androidx.lifecycle.LiveData Loading, int fieldId) {
        // Same rule again, for the loading LiveData and bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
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
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number must equal the local id passed to updateLiveDataRegistration by the
        // matching setter. Otherwise a change would be routed to another handler and set the wrong
        // bit.
        switch (localFieldId) {
            case 0:
                return onChangeLoading((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onChangeFilterState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false. Position is unboxed, so a null value for id 85 throws
        // NullPointerException.
        if (153 == variableId) {
            setLifecycleState((androidx.lifecycle.LiveData) variable);
        } else if (189 == variableId) {
            setFirstClickListener((android.view.View.OnClickListener) variable);
        } else if (201 == variableId) {
            setSecondClickListener((android.view.View.OnClickListener) variable);
        } else if (206 == variableId) {
            setThirdClickListener((android.view.View.OnClickListener) variable);
        } else if (68 == variableId) {
            setFilterState((androidx.lifecycle.MutableLiveData) variable);
        } else if (271 == variableId) {
            setItem((app.calsavo.ListSection) variable);
        } else if (85 == variableId) {
            setPosition((Integer) variable);
        } else if (268 == variableId) {
            setSortListener((ch.velsator.boardroom.core.views.SortingArrow.Data) variable);
        } else if (43 == variableId) {
            setViewModelState((androidx.lifecycle.MutableLiveData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModelState(@Nullable androidx.lifecycle.MutableLiveData ViewModelState) {
        // Registering under local id 2 swaps the observed LiveData, so later mode changes arrive
        // through onFieldChange case 2 and not only through this setter.
        updateLiveDataRegistration(2, ViewModelState);
        this.viewModelState = ViewModelState;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setFilterState(@Nullable androidx.lifecycle.MutableLiveData FilterState) {
        updateLiveDataRegistration(1, FilterState);
        this.filterState = FilterState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void setLifecycleState(@Nullable androidx.lifecycle.LiveData Loading) {
        // Loading is observed under local id 0. Its value is read in executeBindings and drives
        // the two visibility groups.
        updateLiveDataRegistration(0, Loading);
        this.lifecycleState = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public void setFirstClickListener(@Nullable android.view.View.OnClickListener FirstClickListener) {
        this.firstClickListener = FirstClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // The click reaches this through the tab-title listener created in the constructor.
        SortingArrow sortArrowJavaLangObjectNull = sortArrow;
        if (sortArrowJavaLangObjectNull != null) {
            sortArrowJavaLangObjectNull.toggleSort();
        }
    }

    @Override
    public void setSecondClickListener(@Nullable android.view.View.OnClickListener SecondClickListener) {
        this.secondClickListener = SecondClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public void setThirdClickListener(@Nullable android.view.View.OnClickListener ThirdClickListener) {
        this.thirdClickListener = ThirdClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }

    @Override
    public void setSortListener(@Nullable ch.velsator.boardroom.core.views.SortingArrow.Data SortListener) {
        this.sortListener = SortListener;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(268);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable app.calsavo.ListSection Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(271);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        androidx.lifecycle.LiveData loading = this.lifecycleState;
        android.view.View.OnClickListener firstClickListener = this.firstClickListener;
        android.view.View.OnClickListener secondClickListener = this.secondClickListener;
        android.view.View.OnClickListener thirdClickListener = this.thirdClickListener;
        androidx.lifecycle.MutableLiveData filterState = this.filterState;
        app.calsavo.ListSection item = this.item;
        int position = this.position;
        ch.velsator.boardroom.core.views.SortingArrow.Data sortListener = this.sortListener;
        androidx.lifecycle.MutableLiveData viewModelState1 = this.viewModelState;
        Boolean noLoadingValue = null;
        OnClickListenerWrapper closeClickListener;
        // 0x208 means the first listener changed or a full invalidation happened. The wrapper
        // wraps the close icon's listener, and a null listener leaves closeClickListener null.
        if ((dirtyFlags & 0x208L) != 0L && firstClickListener != null) {
            OnClickListenerWrapper wrapper = clickListenerWrapper;
            if (wrapper == null) {
                wrapper = new OnClickListenerWrapper();
                clickListenerWrapper = wrapper;
            }
            closeClickListener = wrapper.setValue(firstClickListener);
        } else {
            closeClickListener = null;
        }
        String searchText;
        // The filter text is read when its bit or a full invalidation is set. It may be read again
        // below when the content group is shown.
        if ((dirtyFlags & 0x202L) != 0L && filterState != null) {
            searchText = (String) filterState.getValue();
        } else {
            searchText = null;
        }
        // 0x243 covers loading, filter text, item and a full invalidation. For example, a
        // filter-text change alone (0x2) still re-evaluates whether the item is a placeholder,
        // because the search icon depends on it.
        long itemDirty = dirtyFlags & 0x243L;
        boolean hiddenSearchIcon = false;
        boolean notPlaceholder;
        if (itemDirty != 0L) {
            boolean placeholder;
            if (item != null) {
                placeholder = item.isPlaceholder();
            } else {
                placeholder = false;
            }
            notPlaceholder = !placeholder;
            if (itemDirty != 0L) {
                // Helper bit 0x2000 marks a non-placeholder item and 0x1000 a placeholder. Only
                // 0x2000 is read later, to gate the content group.
                if (!placeholder) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // When loading, item or a full invalidation changed, helper bit 0x8000 is added for a
            // non-placeholder or 0x4000 otherwise. Mask 0xa000 then lets the loading value be read
            // in either non-placeholder case.
            if ((dirtyFlags & 0x241L) != 0L) {
                dirtyFlags |= !placeholder ? 32768L : 16384L;
            }
        } else {
            notPlaceholder = false;
        }
        if ((dirtyFlags & 0x204L) != 0L && viewModelState1 != null) {
            MiriRaMode mode = (MiriRaMode) viewModelState1.getValue();
        }
        boolean showLoadingGroup;
        boolean showContentGroup;
        if ((dirtyFlags & 0xa000L) != 0L) {
            // safeUnbox turns both a null LiveData and a null value into false. The content group
            // starts as the inverse of loading, but only for a non-placeholder item.
            showLoadingGroup = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : noLoadingValue);
            if ((dirtyFlags & 0x2000L) != 0L) {
                showContentGroup = !showLoadingGroup;
            } else {
                showContentGroup = false;
            }
        } else {
            showLoadingGroup = false;
            showContentGroup = false;
        }
        long contentDirty = dirtyFlags & 0x243L;
        if (contentDirty != 0L) {
            // A placeholder item forces the content group hidden. Helper bit 0x800 then records
            // that the content group is shown, and that is the only case in which the search text
            // is examined.
            if (!notPlaceholder) {
                showContentGroup = false;
            }
            if (contentDirty != 0L) {
                if (showContentGroup) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            showContentGroup = false;
        }
        long groupsDirty = dirtyFlags & 0x241L;
        // The loading group stays hidden when neither loading, item nor a full invalidation
        // changed, or when the item is a placeholder. Trace for a non-placeholder item: loading
        // true shows the loading group and hides the content group, and loading false does the
        // reverse.
        if (groupsDirty == 0L || !notPlaceholder) {
            showLoadingGroup = false;
        }
        boolean hasSearchText;
        if ((dirtyFlags & 0x800L) != 0L) {
            if (filterState != null) {
                searchText = (String) filterState.getValue();
            }
            // Only an empty string counts as absent. For example, "ab" gives true, "" gives false,
            // and a null value also gives true.
            hasSearchText = !(searchText != null ? searchText.isEmpty() : false);
        } else {
            hasSearchText = false;
        }
        long searchIconDirty = dirtyFlags & 0x243L;
        // The search icon is shown only when the content group is shown and the text counts as
        // present. hiddenSearchIcon supplies false otherwise.
        boolean showSearchIcon = searchIconDirty != 0L && showContentGroup ? hasSearchText : hiddenSearchIcon;
        if ((0x208L & dirtyFlags) != 0L) {
            this.closeIcon.setOnClickListener(closeClickListener);
        }
        if ((0x280L & dirtyFlags) != 0L) {
            // The header label is rebuilt from position when the position bit or a full
            // invalidation is set.
            FilterLabelTextKt.setLabelWithCount(this.headerText, position);
        }
        if ((0x210L & dirtyFlags) != 0L) {
            this.headerText.setOnClickListener(secondClickListener);
        }
        if (groupsDirty != 0L) {
            // Both groups are toggled together, from the values derived above, only when loading,
            // item or a full invalidation changed.
            ViewExtensionsKt.setVisibleIf(this.firstContainer, showLoadingGroup);
            ViewExtensionsKt.setVisibleIf(this.clearLayout, showContentGroup);
        }
        if ((0x220L & dirtyFlags) != 0L) {
            this.clearText.setOnClickListener(thirdClickListener);
        }
        if (searchIconDirty != 0L) {
            ViewExtensionsKt.setVisibleIf(this.searchIcon, showSearchIcon);
        }
        if ((0x202L & dirtyFlags) != 0L && filterState != null) {
            // The LiveData itself is passed in, and only when the filter-text bit or a full
            // invalidation is set and the LiveData exists.
            EditTextBindingsKtKt.setTextIfChanged(this.searchInput, filterState);
        }
        if ((0x200L & dirtyFlags) != 0L) {
            // These three listeners are attached only under 0x200, so each is installed once per
            // invalidateAll rather than on every change.
            EditTextBindingsKtKt.setTextChangedListener(this.searchInput, textCallback);
            this.tabTitle.setOnClickListener(clickListener);
            MiriRaTabsKt.bindTabSelectedListener(this.tabs, modeCallback);
        }
        if ((0x300L & dirtyFlags) != 0L) {
            // 0x300 means the sort data changed or a full invalidation happened.
            this.sortArrow.setSortingData(sortListener);
        }
        if ((dirtyFlags & 0x204L) != 0L && viewModelState1 != null) {
            // Mode text and tab selection are refreshed together from the mode LiveData. With a
            // null LiveData both keep whatever they showed before.
            TextViewBindingsKtKt.setModeText(this.tabTitle, viewModelState1);
            MiriRaTabsKt.setMiriRaMode(this.tabs, viewModelState1);
        }
    }

    public static class OnClickListenerWrapper implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        public OnClickListenerWrapper setValue(android.view.View.OnClickListener callbackListener) {
            this.listener = callbackListener;
            // A null delegate returns null, so the close icon's listener is cleared rather than
            // set to an empty wrapper.
            return (callbackListener == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
}
