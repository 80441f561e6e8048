package app.result

/**
 * Outcome of an operation: idle, or failed with an exception.
 */
sealed class Outcome {

    /**
     * A single shared instance, so test it with is or by identity.
     */
    object Idle : Outcome()

    /**
     * Not a data class: two failures are equal only when they are the same instance.
     */
    class Failure2(val exception: Exception) : Outcome()

}
