/*
 * Carries the possible groups, the live set of chosen groups, an optional search phrase, and the
 * section's collapse flag with its toggle.
 */
package app.assignees

import app.agenda.Group
import app.viewmodel.LiveValue

data class GroupData(
    val possibleOptions: Set<Group>,
    val groupsFilter: LiveValue<Set<Group>>,
    val searchPhrase: String?,
    val isFilterSectionCollapsed: Boolean,
    val onFilterSectionToggle: () -> Unit)
