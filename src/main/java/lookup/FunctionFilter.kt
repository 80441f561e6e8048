/*
 * Predicates over a class's function descriptors, where accepts returns true to keep a function.
 * AllFunctions keeps every function, whereas ExcludingAnnotatedFunctions keeps only functions that
 * lack the platform-dependent annotation, whose name comes from the deserialization filter.
 */
package lookup

import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilterKt

interface FunctionFilter {
	
	/**
	 * Returns true when the function should be kept for the given class.
	 */
	fun accepts(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean
	
	object AllFunctions : FunctionFilter {
		override fun accepts(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor) = true
	}
	
	/**
	 * Rejects functions whose annotations match PlatformDependentDeclarationFilterKt.getPLATFORM_DEPENDENT_ANNOTATION_FQ_NAME(); all other functions pass.
	 */
	object ExcludingAnnotatedFunctions : FunctionFilter {
		override fun accepts(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean {
			return !functionDescriptor.annotations.hasAnnotation(PlatformDependentDeclarationFilterKt.getPLATFORM_DEPENDENT_ANNOTATION_FQ_NAME())
		}
	}
}
