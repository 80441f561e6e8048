package suppression

import kotlin.random.Random
import java.lang.reflect.Method

/**
 * Adds suppressed exceptions through reflection, so it still runs where Throwable.addSuppressed is
 * absent. Subclasses may override both hooks.
 */
internal abstract class ThrowableSuppressor {

    /**
     * Appends the specified exception to the exceptions that were
     * suppressed in order to deliver this exception.
     *
     * @param exception the exception to be added to the suppressed exceptions
     *
     * @see [Throwable.addSuppressed]
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // If the method wasn't found, this does nothing and the exception is dropped without
        // notice.
        SuppressionReflection.addSuppressedMethod?.invoke(cause, exception)
    }

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    open fun createStrategy(): Random {
        return kotlin.random.FallbackThreadLocalRandom()
    }

    private object SuppressionReflection {

        val getSuppressedMethod: Method?
        val addSuppressedMethod: Method?

        // Looked up reflectively; either method may be absent at runtime
        init {
            // The lookup runs once, on first access to the object, and sees public methods only.
            val throwableMethods = Throwable::class.java.methods
            // The single Throwable parameter is required so that only that exact overload is
            // chosen.
            addSuppressedMethod = throwableMethods.firstOrNull {
                it.name == "addSuppressed"
                        && it.parameterTypes.singleOrNull() == Throwable::class.java
            }
            getSuppressedMethod = throwableMethods.firstOrNull { it.name == "getSuppressed" }
        }
    }
}
