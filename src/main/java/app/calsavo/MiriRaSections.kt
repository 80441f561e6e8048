/*
 * Builds ListSection values for the tasks or decisions screen, choosing string and drawable
 * resources per MiriRaMode through private extension properties. createHeader picks either a mode
 * header or a plain add row depending on whether the room has a group, and the placeholders return
 * shared singleton objects.
 */
package app.calsavo

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.list.decor.DataListItem
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.mirira.MiriRaMode

class MiriRaSections {

    /**
     * Each when covers both modes, so a new MiriRaMode value needs a branch in every one of these.
     */
    private val MiriRaMode.titleRes
        @StringRes
        get() =
            when (this) {
                MiriRaMode.Tasks -> R.string.tasks_title
                MiriRaMode.Decisions -> R.string.decisions_title
            }

    private val MiriRaMode.addTextRes
        @StringRes
        get() =
            when (this) {
                MiriRaMode.Tasks -> R.string.add_new_task_title
                MiriRaMode.Decisions -> R.string.add_new_decision_title
            }

    private val MiriRaMode.emptyTextRes
        @StringRes
        get() =
            when (this) {
                MiriRaMode.Tasks -> R.string.no_tasks
                MiriRaMode.Decisions -> R.string.no_decisions
            }

    private val MiriRaMode.iconRes
        @DrawableRes
        get() =
            when (this) {
                MiriRaMode.Tasks -> R.drawable.ic_tasks
                MiriRaMode.Decisions -> R.drawable.ic_decisions
            }

    private val MiriRaMode.actionTextRes
        @StringRes
        get() =
            when (this) {
                MiriRaMode.Tasks -> R.string.tasks_explanation
                MiriRaMode.Decisions -> R.string.decisions_explanation
            }

    /**
     * The empty-state text becomes the title and the mode title the subtitle, which makes this
     * header enabled; for example, Tasks gives title no_tasks and subtitle tasks_title.
     */
    private fun MiriRaMode.buildHeader(): ListSection.HeaderSection =
        ListSection.HeaderSection(
            titleRes = emptyTextRes,
            subtitleRes = titleRes
        )

    /**
     * This row has only a title, so it is created with enabled = false.
     */
    private fun MiriRaMode.buildAddRow(): ListSection.HeaderSection =
        ListSection.HeaderSection(
            titleRes = addTextRes
        )

    /**
     * Returns a fresh ItemsSection with count 0 on each read.
     */
    val emptySection: ListSection.ItemsSection
        get() = createItemsSection(emptyList())

    val selectionHeader: ListSection.HeaderSection
        get() = ListSection.HeaderSection(
            titleRes = R.string.create_task_title,
            subtitleRes = R.string.create_task_subtitle,
            actionRes = R.string.create_task_link_title
        )

    /**
     * Rooms with a groupId get the mode header; rooms without one get only the add row.
     */
    fun createHeader(roomData: RoomData, miriRaMode: MiriRaMode): ListSection.HeaderSection =
        if (roomData.groupId != null) miriRaMode.buildHeader() ?: miriRaMode.buildAddRow()
        else miriRaMode.buildAddRow()

    /**
     * This header has a subtitle, so it is enabled, and its icon follows the mode.
     */
    fun buildTitleSection(miriRaMode: MiriRaMode) =
        ListSection.HeaderSection(
            titleRes = miriRaMode.actionTextRes,
            subtitleRes = R.string.rooms_explanation,
            iconRes = miriRaMode.iconRes
        )

    fun createItemsSection(items: List<DataListItem>): ListSection.ItemsSection =
        ListSection.ItemsSection(items)

    /**
     * Both placeholders return the same object on every read.
     */
    val tasksPlaceholder: ListSection.EmptyTasksSection
        get() = ListSection.EmptyTasksSection

    val decisionsPlaceholder: ListSection.EmptyDecisionsSection
        get() = ListSection.EmptyDecisionsSection
}
