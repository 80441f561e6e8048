/*
 * Describes a filter section header; by default the applied-filter LiveData never emits, the
 * section starts collapsed and toggling does nothing.
 */
package app.assignees

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

data class FilterLabelData(
    @StringRes val label: Int,
    val appliedFilters: LiveData<Int?> = liveData { },
    val isFilterSectionCollapsed: Boolean = true,
    val onFilterSectionToggle: () -> Unit = {},
)
