/*
 * Binds a drawer screen whose root layout includes six sub-layouts, and drives those child
 * bindings from one ListSection, a sort index, a sorting-arrow value, a click listener and three
 * LiveData sources. Each setter stores its value and sets one dirty bit; the LiveData setters also
 * register the object for observation under a local field id, and onFieldChange maps later changes
 * of those ids back to bits. executeBindings copies the bits, pushes each value to the children
 * only when its own bit or the invalidate-all bit 0x800 is set, and then executes every child in a
 * fixed order.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.calsavo.ListSection;
import app.view.ext.ViewExtensionsKt;
import androidx.lifecycle.MutableLiveData;

import ch.velsator.boardroom.core.views.SortingArrow;
import ch.velsator.boardroom.feature.mirira.MiriRaMode;

public class MiriRaOverviewBinding extends SortableListBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Slot 1, the root layout, includes six layouts whose bindings fill slots 2 to 7; slot 8
        // is found by the main_content id, giving nine mapped slots.
        INCLUDES.setIncludes(1, new String[]{"toolbar_main_flow", "tasks_and_decisions_toggle_and_filters", "fragment_tasks_and_decisions_overview_results", "fragment_tasks_and_decisions_overview_empty", "fragment_tasks_and_decisions_overview_teaser", "fragment_tasks_and_decisions_overview_request_sent"}, new int[]{2, 3, 4, 5, 6, 7}, new int[]{2131558871, 2131558867, 2131558528, 2131558526, 2131558529, 2131558527});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ch.velsator.boardroom.R.id.main_content, 8);
    }
    private final ConstraintLayout rootLayout;
    private final ComposerBarBinding resultsBinding;
    private final ItemHeaderBindingImpl emptyBinding;

    private long dirtyFlags = -1L;

    public MiriRaOverviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }
    private MiriRaOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed to super is the number of local field ids, matching cases 0 to 6 in
        // onFieldChange.
        super(bindingComponent, root, 7
                , (ch.velsator.boardroom.core.views.WindowInsetsDrawerLayout) bindings[0]
                , (TitleSubtitleBinding) bindings[5]
                , (androidx.fragment.app.FragmentContainerView) bindings[8]
                , (ListBinding2) bindings[4]
                , (SearchBinding) bindings[3]
                , (MeetingDetailBinding) bindings[2]
        );
        this.drawerLayout.setTag(null);
        // Each child is registered as contained so this binding can run it through
        // executeBindingsOn at the end of each pass.
        setContainedBinding(this.headerBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.resultsBinding = (ComposerBarBinding) bindings[6];
        setContainedBinding(this.resultsBinding);
        this.emptyBinding = (ItemHeaderBindingImpl) bindings[7];
        setContainedBinding(this.emptyBinding);
        setContainedBinding(this.sortHeader);
        setContainedBinding(this.listHeader);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The checks stop at the first child with pending work; this binding reports pending while
        // any of the seven bindings is.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (listHeader.hasPendingBindings()) {
            return true;
        }
        if (sortHeader.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (resultsBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2048 is 0x800, the bit every check in executeBindings includes; assigning it
                // replaces any earlier bits rather than adding to them.
                dirtyFlags = 2048;
        }
        toolbar.invalidateAll();
        listHeader.invalidateAll();
        sortHeader.invalidateAll();
        headerBinding.invalidateAll();
        resultsBinding.invalidateAll();
        emptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 1, 3 and 5 are the LiveData objects registered by setSortOrder, the LiveData
        // overload of setLifecycleOwner and setSortField, so a change to one sets the same bit as
        // its setter. Example: when the sort field LiveData emits, case 5 sets 0x20 and the next
        // pass hands it to listHeader again.
        switch (localFieldId) {
            case 0 :
                return onChangeListHeader((SearchBinding) object, fieldId);
            case 1 :
                return onChangeSortHeader((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeHeaderBinding((MeetingDetailBinding) object, fieldId);
            case 3 :
                return onChangeLiveData((LiveData) object, fieldId);
            case 4 :
                return onChangeResultsBinding((ListBinding2) object, fieldId);
            case 5 :
                return onChangeEmptyBinding((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeToolbar((TitleSubtitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListHeader(SearchBinding ListHeader, int fieldId) {
        // fieldId 0 stands for a change of the whole object; only that marks the bit and returns
        // true to ask for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSortHeader(MutableLiveData SortHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBinding(MeetingDetailBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveData(LiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResultsBinding(ListBinding2 ResultsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyBinding(MutableLiveData EmptyBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(TitleSubtitleBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner goes to this binding and then to all six children, so their LiveData
        // observations follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        listHeader.setLifecycleOwner(lifecycleOwner);
        sortHeader.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        resultsBinding.setLifecycleOwner(lifecycleOwner);
        emptyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Seven ids are consumed. 153 goes to the LiveData overload of setLifecycleOwner, chosen
        // by the cast, not to the LifecycleOwner one. 85 is unboxed into setSortIndex, so its
        // value must not be null.
        if (68 == variableId) {
            setSortOrder((MutableLiveData) variable);
        }
        else if (153 == variableId) {
            setLifecycleOwner((LiveData) variable);
        }
        else if (271 == variableId) {
            setListItem((ListSection) variable);
        }
        else if (85 == variableId) {
            setSortIndex((Integer) variable);
        }
        else if (268 == variableId) {
            setSortingArrow((SortingArrow.Data) variable);
        }
        else if (43 == variableId) {
            setSortField((MutableLiveData) variable);
        }
        else if (197 == variableId) {
            setItemClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSortField(@Nullable MutableLiveData SortField) {
        // Registering under local id 5 replaces any earlier registration for that id, so only the
        // latest sort field is observed.
        this.updateLiveDataRegistration(5, SortField);
        this.mSortField = SortField;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LiveData LifecycleOwner) {
        this.updateLiveDataRegistration(3, LifecycleOwner);
        this.mLifecycleOwner = LifecycleOwner;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }
    @Override
    public void setListItem(@Nullable ListSection ListItem) {
        this.mListItem = ListItem;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(271);
        super.requestRebind();
    }
    @Override
    public void setSortIndex(int SortOrder) {
        // No LiveData is involved here, so the index reaches listHeader only through this call and
        // bit 0x100.
        this.mSortIndex = SortOrder;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setSortingArrow(@Nullable SortingArrow.Data SortingArrow) {
        this.mSortingArrow = SortingArrow;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(268);
        super.requestRebind();
    }
    @Override
    public void setSortOrder(@Nullable MutableLiveData ItemClickListener) {
        this.updateLiveDataRegistration(1, ItemClickListener);
        this.mSortOrder = ItemClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable View.OnClickListener SortClickListener) {
        this.mItemClickListener = SortClickListener;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each field is copied to a local once, so every use in this pass sees the same value.
        MutableLiveData itemClickListener = this.mSortOrder;
        LiveData liveData = this.mLifecycleOwner;
        ListSection listItem = this.mListItem;
        int sortOrder = this.mSortIndex;
        SortingArrow.Data sortingArrow = this.mSortingArrow;
        MutableLiveData sortField = this.mSortField;
        View.OnClickListener sortClickListener = this.mItemClickListener;
        boolean listItemTasksEmpty = false;
        boolean listItemDecisionsEmpty = false;
        boolean listItemHeader = false;
        boolean listItemItems = false;

        if ((dirtyFlags & 0x802L) != 0 && itemClickListener != null) {
                // the value is read but not bound here
                java.lang.String itemClickListenerValue = (java.lang.String) itemClickListener.getValue();
        }
        if ((dirtyFlags & 0x808L) != 0 && liveData != null) {
                // the value is read but not bound here
                java.lang.Boolean liveDataValue = (java.lang.Boolean) liveData.getValue();
        }
        // With a null list item all four visibility flags stay false, so the header, results,
        // empty and sort sections are hidden and the children get null.
        if ((dirtyFlags & 0x880L) != 0 && listItem != null) {
                listItemTasksEmpty = listItem.isTasksEmpty();
                listItemDecisionsEmpty = listItem.isDecisionsEmpty();
                listItemHeader = listItem.isHeader();
                listItemItems = listItem.isItems();
        }
        if ((dirtyFlags & 0x820L) != 0 && sortField != null) {
                // the value is read but not bound here
                MiriRaMode sortFieldValue = (MiriRaMode) sortField.getValue();
        }
        // Visibility follows the list item: the header root follows isHeader, the results root
        // isTasksEmpty, the empty root isDecisionsEmpty and the sort header root isItems.
        if ((dirtyFlags & 0x880L) != 0) {

                ViewExtensionsKt.setVisible(this.headerBinding.getRoot(), listItemHeader);
                this.headerBinding.setItem(listItem);
                ViewExtensionsKt.setVisible(this.resultsBinding.getRoot(), listItemTasksEmpty);
                this.resultsBinding.setOverviewModel(listItem);
                ViewExtensionsKt.setVisible(this.emptyBinding.getRoot(), listItemDecisionsEmpty);
                ViewExtensionsKt.setVisible(this.sortHeader.getRoot(), listItemItems);
                this.sortHeader.setData(listItem);
                this.listHeader.setItem(listItem);
        }
        // 0xc00 is the listener bit 0x400 plus 0x800; the same listener goes to the results
        // binding and to all three listHeader click slots.
        if ((dirtyFlags & 0xc00L) != 0) {

                this.resultsBinding.setClickListener(sortClickListener);
                this.listHeader.setFirstClickListener(sortClickListener);
                this.listHeader.setSecondClickListener(sortClickListener);
                this.listHeader.setThirdClickListener(sortClickListener);
        }
        if ((dirtyFlags & 0x820L) != 0) {

                this.listHeader.setViewModelState(sortField);
        }
        // Example: setSortIndex(2) sets 0x100, so 0x900 matches and listHeader gets position 2; a
        // pass caused only by the list item skips this call.
        if ((dirtyFlags & 0x900L) != 0) {

                this.listHeader.setPosition(sortOrder);
        }
        if ((dirtyFlags & 0x808L) != 0) {

                this.listHeader.setLifecycleState(liveData);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

                this.listHeader.setSortListener(sortingArrow);
        }
        if ((dirtyFlags & 0x802L) != 0) {

                this.listHeader.setFilterState(itemClickListener);
        }
        // The children run after every value above is set, so each binds with this pass's inputs.
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.listHeader);
        ViewDataBinding.executeBindingsOn(this.sortHeader);
        ViewDataBinding.executeBindingsOn(this.headerBinding);
        ViewDataBinding.executeBindingsOn(this.resultsBinding);
        ViewDataBinding.executeBindingsOn(this.emptyBinding);
    }
}
