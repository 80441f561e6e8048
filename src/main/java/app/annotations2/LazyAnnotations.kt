/*
 * Exposes a Java element's annotations as Kotlin annotation descriptors, built only when asked
 * for. Each JavaAnnotation is mapped at most once through a memoized function created in init, so
 * repeated iteration or lookup reuses the same descriptor. Iteration and lookup both fall back to
 * JavaAnnotationMapper for an annotation that is mapped rather than listed, such as the deprecated
 * one. The context's components must already hold a storage manager, since init reads it.
 */
package app.annotations2

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNullable

class LazyAnnotations(c: LazyContext, annotationOwner: JavaAnnotationOwner,
                      fromDeclaration: Boolean = false) : Annotations {
    private val context: LazyContext
    private val annotationOwner: JavaAnnotationOwner
    private val fromDeclaration: Boolean
    private val annotations: MemoizedFunctionToNullable<JavaAnnotation, AnnotationDescriptor>
    override fun iterator(): Iterator<AnnotationDescriptor> {
        // Listed annotations are mapped lazily, and any that map to null are dropped; the mapped
        // deprecated annotation is appended last, so an owner with two listed annotations and a
        // deprecated mapping yields up to three descriptors.
        return (annotationOwner.annotations.asSequence().map(
                annotations) +
                JavaAnnotationMapper.INSTANCE.findMappedJavaAnnotation(StandardNames.FqNames.deprecated,
                        annotationOwner,
                        context)).filterNotNull().iterator()
    }

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        val annotation: JavaAnnotation? = annotationOwner.findAnnotation(fqName)
        return if (annotation != null) {
            val annotationDescriptor: AnnotationDescriptor? = annotations.invoke(annotation)
            // A listed annotation whose descriptor comes back null still gets a second try through
            // the mapper, just as a name the owner does not list at all does.
            if (annotationDescriptor != null) annotationDescriptor else JavaAnnotationMapper.INSTANCE.findMappedJavaAnnotation(
                    fqName, annotationOwner,
                    context)
        } else JavaAnnotationMapper.INSTANCE.findMappedJavaAnnotation(fqName, annotationOwner,
                context)
    }

    override fun isEmpty(): Boolean {
        // isDeprecatedInJavaDoc alone can make this non-empty even with no listed annotations.
        return annotationOwner.annotations.isEmpty() && !annotationOwner.isDeprecatedInJavaDoc
    }

    init {
        this.context = c
        this.annotationOwner = annotationOwner
        this.fromDeclaration = fromDeclaration
        // Built from the context's storage manager. Its result may be null, which findAnnotation() handles.
        annotations = c.components.storageManager.createMemoizedFunctionWithNullableValues { annotation: JavaAnnotation ->
            JavaAnnotationMapper.INSTANCE.mapOrResolveJavaAnnotation(
                    annotation, this.context,
                    this.fromDeclaration)
        }
    }
}
