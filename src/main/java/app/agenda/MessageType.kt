/*
 * Names three message kinds by their string values and lets callers test a raw string against
 * them.
 */
package app.agenda

enum class MessageType(val value: String) {
    Feedback("feedback_for_lead"),
    Invitation("invitation"),
    Preparedness("preparedness");

    companion object {
        /**
         * Enables `s in MessageType`; a null or unlisted string matches no value and gives false.
         */
        operator fun contains(value: String?): Boolean {
            return MessageType.values().any { it.value == value }
        }
    }
}
