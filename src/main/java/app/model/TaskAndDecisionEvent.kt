/*
 * Holds the agenda item and event a task or decision links to.
 */
package app.model

data class TaskAndDecisionEvent(val agendaItemId: String?, val agendaItemName: String?,
                                    val eventId: String?, val eventName: String?)
