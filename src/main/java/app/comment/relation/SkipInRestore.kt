package app.comment.relation

/**
 * Marks a relation that is left out when stored data is restored.
 */
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class SkipInRestore
