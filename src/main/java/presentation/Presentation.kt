/*
 * Describes a presentation; each field defaults to null or false.
 */
package presentation

data class Presentation(
    val presenterId: String? = null,
    val agendaItemId: String? = null,
    val documentId: String? = null,
    val page: Int? = null,
    val isPaused: Boolean = false,
    val isPresentingOnCurrentDevice: Boolean = false,
)
