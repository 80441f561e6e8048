/*
 * Carries members, an optional search phrase, the live set of chosen members, and the section's
 * collapse flag with its toggle.
 */
package app.assignees

import app.agenda.Member
import app.viewmodel.LiveValue

data class AssigneeData(
    val membersData: MembersData,
    val searchPhrase: String?,
    val assigneeFilter: LiveValue<Set<Member>>,
    val isFilterSectionCollapsed: Boolean,
    val onFilterSectionToggle: () -> Unit)
