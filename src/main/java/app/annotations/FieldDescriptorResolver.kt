/*
 * Defines a hook that maps a Java field and its property descriptor to a constant value, or to
 * null when none applies.
 */
package app.annotations

import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue

interface FieldDescriptorResolver {
    fun resolveField(field: JavaField, descriptor: PropertyDescriptor): ConstantValue<*>?

    object NullFieldDescriptorResolver : FieldDescriptorResolver {
        // Fallback resolver: every field resolves to no constant value.
        override fun resolveField(field: JavaField, descriptor: PropertyDescriptor): ConstantValue<*>? = null
    }
}
