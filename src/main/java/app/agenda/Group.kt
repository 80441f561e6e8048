/*
 * A colored, named group that lists its member ids.
 */
package app.agenda

import cybevel.ColorItemViewHolder.ColoredItem

data class Group(
		val name: String,
		val id: String,
		override val color: String,
		val abbreviation: String,
		val membersIdList: List<String>,
) : ColoredItem {
	/**
	 * Shown under its abbreviation rather than its name.
	 */
	override val title: String
		get() = abbreviation
}
