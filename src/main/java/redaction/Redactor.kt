package redaction

/**
 * Hides all but the last four characters of a value before it is logged.
 */
object Redactor {
    fun redact(value: String): String =
        if (value.length <= 4) "*".repeat(value.length) else "*".repeat(value.length - 4) + value.takeLast(4)
}
