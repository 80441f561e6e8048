/*
 * Turns a disconnect description string into an enum constant, using a lookup built once from
 * every constant's description.
 */
package conference.event

enum class DisconnectReason(private val description: String) {

    SERVER("io server disconnect"),

    CLIENT("io client disconnect"),

    TIMEOUT("ping timeout"),

    TRANSPORT_CLOSE("transport close"),

    TRANSPORT_ERROR("transport error"),

    UNKNOWN("");

    companion object {
        private val byDescription = values().associateBy { it.description }

        fun fromDescription(description: String?): DisconnectReason {
            // Null or unrecognised text finds no key, so it falls back to UNKNOWN.
            return byDescription[description] ?: UNKNOWN
        }
    }
}
