/*
 * Carries the hidden-row count and click action of a "show more" row.
 */
package app.assignees

data class ShowMoreData(val moreItemCount: Int, val onClick: () -> kotlin.Unit)
