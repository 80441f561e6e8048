/*
 * Links three header views to LiveData that the caller hands in. User changes flow from the radio
 * group and the switch into typeFilter and archivedFilter. Values of those, and of filterCount,
 * flow back to the views through observers. setLifecycleOwner must be called before the setters,
 * because each setter observes only if an owner is already set; the listeners that write view
 * changes to the data work without one. Both directions compare before writing, so a value coming
 * back through an observer is not written again.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ch.velsator.boardroom.R;
import model.SearchTypeFilter;

/**
 * The global search's filter header (part of layout/fragment_search): the result type (all,
 * documents, meetings), the full-text switch and the filters button with the number of filters
 * applied. The type and the switch are bound both ways to the LiveData handed in.
 */
public class SearchHeaderBinding {
    private final RadioGroup typeGroup;
    private final CompoundButton fullTextSwitch;
    private final Button filterButton;
    private MutableLiveData<SearchTypeFilter> typeFilter;
    private MutableLiveData<Boolean> archivedFilter;
    private LiveData<Integer> filterCount;
    private LifecycleOwner lifecycleOwner;

    /**
     * The listeners are attached once and read the typeFilter and archivedFilter fields at each
     * event, so later setters change the target without adding listeners again.
     */
    SearchHeaderBinding(View root) {
        this.typeGroup = root.findViewById(R.id.search_type);
        this.fullTextSwitch = root.findViewById(R.id.search_full_text);
        this.filterButton = root.findViewById(R.id.search_filters);
        typeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Any id other than documents or meetings maps to All, including the -1 that
            // RadioGroup reports when it is cleared.
            SearchTypeFilter type = checkedId == R.id.search_type_documents ? SearchTypeFilter.Documents
                    : checkedId == R.id.search_type_meetings ? SearchTypeFilter.Meetings : SearchTypeFilter.All;
            // Writes only on a real change, comparing enum identity; otherwise each
            // observer-driven check() would be written back as a new value.
            if (typeFilter != null && typeFilter.getValue() != type) typeFilter.setValue(type);
        });
        fullTextSwitch.setOnCheckedChangeListener((button, checked) -> {
            // The null-safe equals treats a null LiveData value as unequal to either switch state,
            // so the first toggle is always written.
            if (archivedFilter != null && !Boolean.valueOf(checked).equals(archivedFilter.getValue())) archivedFilter.setValue(checked);
        });
    }

    /**
     * A null owner, or one set after the setters, leaves the setters below without observers.
     */
    void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        this.lifecycleOwner = owner;
    }

    public MutableLiveData<SearchTypeFilter> getTypeFilter() {
        return typeFilter;
    }

    public void setTypeFilter(MutableLiveData<SearchTypeFilter> typeFilter) {
        this.typeFilter = typeFilter;
        // Any value other than Documents or Meetings, null included, checks the All button.
        if (lifecycleOwner != null && typeFilter != null) typeFilter.observe(lifecycleOwner, type -> typeGroup.check(
                type == SearchTypeFilter.Documents ? R.id.search_type_documents
                        : type == SearchTypeFilter.Meetings ? R.id.search_type_meetings : R.id.search_type_all));
    }

    public MutableLiveData<Boolean> getArchivedFilter() {
        return archivedFilter;
    }

    public void setArchivedFilter(MutableLiveData<Boolean> archivedFilter) {
        this.archivedFilter = archivedFilter;
        if (lifecycleOwner != null && archivedFilter != null) archivedFilter.observe(lifecycleOwner,
                checked -> fullTextSwitch.setChecked(Boolean.TRUE.equals(checked)));
    }

    public LiveData<Integer> getFilterCount() {
        return filterCount;
    }

    /** The button reads "Filters" with no filter applied and "Filters (n)" with n. */
    public void setFilterCount(LiveData<Integer> filterCount) {
        this.filterCount = filterCount;
        // A null count is handled like 0; the count == 0 test only unboxes once count is known to
        // be non-null.
        if (lifecycleOwner != null && filterCount != null) filterCount.observe(lifecycleOwner, count -> filterButton.setText(
                count == null || count == 0 ? filterButton.getContext().getString(R.string.search_filters)
                        : filterButton.getContext().getString(R.string.search_filters_count, count)));
    }

    /**
     * Replaces any earlier listener, and needs no lifecycle owner.
     */
    public void setOnFilterClick(View.OnClickListener listener) {
        filterButton.setOnClickListener(listener);
    }
}
