/*
 * Links an attached item's id to the agenda item it is attached to.
 */
package app.calsavo

data class Attached(
    val attachedItemId: String,
    val attachedToAgendaItem: String
)
