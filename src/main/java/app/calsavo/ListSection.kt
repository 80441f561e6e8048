/*
 * Defines the kinds of rows a sectioned list shows: headers, a block of data items, and
 * placeholders for empty task or decision lists. Each subclass fills only the shared constructor
 * fields it needs, and the rest keep their defaults.
 */
package app.calsavo

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.list.decor.DataListItem

sealed class ListSection(
    val items: List<DataListItem> = emptyList(),
    val count: Int = 0,
    @StringRes val titleRes: Int? = null,
    @StringRes val subtitleRes: Int? = null,
    @StringRes val actionRes: Int? = null,
    @DrawableRes val iconRes: Int? = null,
    val enabled: Boolean = false
) {

    /**
     * Plain type checks; a placeholder object answers true both for isPlaceholder and for its own
     * empty check.
     */
    val isHeader get() = this is HeaderSection
    val isItems get() = this is ItemsSection
    val isTasksEmpty get() = this is EmptyTasksSection
    val isDecisionsEmpty get() = this is EmptyDecisionsSection
    val isPlaceholder get() = this is PlaceholderSection

    /**
     * A header is enabled exactly when it has a subtitle, so a title-only row gets enabled =
     * false.
     */
    class HeaderSection(
        @StringRes titleRes: Int,
        @StringRes subtitleRes: Int? = null,
        @StringRes actionRes: Int? = null,
        @DrawableRes iconRes: Int? = null
    ) : ListSection(
        titleRes = titleRes,
        subtitleRes = subtitleRes,
        actionRes = actionRes,
        iconRes = iconRes,
        enabled = subtitleRes != null
    )

    /**
     * count mirrors items.size, so an empty list yields count 0.
     */
    class ItemsSection(items: List<DataListItem>) : ListSection(
        items = items,
        count = items.size
    )

    abstract class PlaceholderSection : ListSection()
    object EmptyTasksSection : PlaceholderSection()
    object EmptyDecisionsSection : PlaceholderSection()
}
