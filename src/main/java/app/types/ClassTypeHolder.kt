/*
 * Wraps a class descriptor as a TypeProvider whose type is that descriptor's default type; its
 * identity depends on the descriptor alone.
 */
package app.types

import descriptors.ClassDescriptor
import typesystem.KotlinType

open class ClassTypeHolder constructor(private val classDescriptor: ClassDescriptor, canonical: ClassTypeHolder?): TypeProvider, ClassDescriptorProvider {

    /**
     * Read from the descriptor on each access instead of being stored.
     */
    override val type: KotlinType
        get() {
            return classDescriptor.defaultType
        }
    // Falls back to this holder when no canonical one is given
    private val canonical: ClassTypeHolder = canonical ?: this
    private val declaredClassDescriptor: ClassDescriptor = classDescriptor

    /**
     * Two holders are equal when their descriptors are equal, whatever their canonical holder or
     * subclass; for null or a non-holder, the descriptor is compared with null.
     */
    override fun equals(other: Any?): Boolean {
        return classDescriptor == (other as? ClassTypeHolder)?.classDescriptor
    }

    /**
     * Agrees with equals, so holders can act as hash keys by descriptor.
     */
    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    final override fun getClassDescriptor(): ClassDescriptor {
        return classDescriptor
    }

    override fun toString(): String {
        return "Class{$type}"
    }

}
