/*
 * Pairs an item id with a status-change flag and two status integers.
 */
package app.changestate

data class StatusIndicator(
    val itemId: String,
    val allowChangeStatus: Boolean,
    val statusTextRes: Int,
    val statusColorRes: Int
)
