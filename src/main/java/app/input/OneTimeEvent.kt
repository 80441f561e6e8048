package app.input

import java.util.UUID

/**
 * The default key is a fresh UUID, so a default-built event equals only itself.
 */
class OneTimeEvent(
    private val key: Any = UUID.randomUUID()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true // Quick equality check
        if (javaClass != other?.javaClass) return false // Type check
        other as OneTimeEvent // Safe cast after type check

        return key == other.key
    }

    override fun hashCode(): Int = key.hashCode()
}
