/*
 * Bundles the resolver components, type parameter resolver and default type qualifiers that lazy
 * Java resolution passes around. Module and storage manager are read through components on each
 * access, while the JavaTypeResolver is built once in init from this context.
 */
package app.annotations2

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeResolver
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class LazyContext(components: JavaResolverComponents,
                  typeParameterResolver: TypeParameterResolver,
                  val delegateForDefaultTypeQualifiers: Lazy<JavaTypeQualifiersByElementType>) {
    val components: JavaResolverComponents
    val javaTypeResolver: JavaTypeResolver
    val typeParameterResolver: TypeParameterResolver
    /**
     * Evaluated only on first read, through the supplied Lazy, which caches it afterwards.
     */
    val defaultTypeQualifiers: JavaTypeQualifiersByElementType? by delegateForDefaultTypeQualifiers
    val module: ModuleDescriptor
        get() = components.module
    val storageManager: StorageManager
        get() = components.storageManager

    init {
        this.components = components
        this.typeParameterResolver = typeParameterResolver
        // Runs after components and typeParameterResolver are set, so the new resolver already
        // sees them through this context.
        javaTypeResolver = JavaTypeResolver(this, typeParameterResolver)
    }
}
