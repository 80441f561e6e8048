/*
 * Sealed action states: comment count, document id, idle, or none.
 */
package app.preparedness.model

sealed class Action2 {
    data class ActionComments(val count: Int) : Action2()
    data class ActionDocuments(val id: String) : Action2()
    object ActionIdle : Action2()
    object ActionNone : Action2()
}
