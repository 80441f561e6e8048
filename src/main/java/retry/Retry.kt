package retry

/**
 * Marks a service method whose call is tried again, at most [value] more times, when the
 * retry handler asks for it.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Retry(val value: Int)
