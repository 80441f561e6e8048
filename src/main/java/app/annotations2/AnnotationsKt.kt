/*
 * Extension that wraps a Java annotation owner and this LazyContext in a LazyAnnotations with
 * fromDeclaration set to false.
 */
package app.annotations2

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations

fun LazyContext.createLazyAnnotations(annotationsOwner: JavaAnnotationOwner): Annotations  {
    return LazyAnnotations(this, annotationsOwner, false)
}
