/*
 * Builds the descriptor for the Java deprecation annotation, whose single message argument is
 * created once, on first access, through the storage manager's lazy value.
 */
package app.annotations

import app.annotations2.LazyContext

class LazyAnnotationDescriptor(
    annotationDescriptor: AnnotationDescriptorRef?,
    c: LazyContext
) : AnnotationDescriptorBase(c, annotationDescriptor, StandardNames.ANNOTATION_DEPRECATED_JAVA) {
    private object AllValueArgumentsProvider : Function0<Map<Name, ConstantValue<*>>> {
        override fun invoke() = mapOf(AnnotationArgumentNames.message() to StringValue("Deprecated in Java"))
    }

    /**
     * Holding the lazy value keeps the map from being rebuilt on each read.
     */
    private val allValueArgumentsLazy = c.storageManager.createLazyValue(AllValueArgumentsProvider)

    override val allValueArguments by allValueArgumentsLazy
}
