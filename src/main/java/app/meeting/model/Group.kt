/*
 * Wraps a GroupModel's id, color and initials as a colored list item whose title is the
 * abbreviation.
 */
package app.meeting.model

import cybevel.ColorItemViewHolder
import app.model.GroupModel

data class Group(
    val id: String,
    override val color: String,
    val abbreviation: String
) : ColorItemViewHolder.ColoredItem {

    override val title: String
        get() = abbreviation

    constructor(model: GroupModel) : this(model.groupId, model.color, model.initials)
}
