/*
 * Abstract source of a class's constructors, its functions of a given name, its nested classes and
 * its supertypes, each looked up by a Kotlin reflection ClassDescriptor and returned as an untyped
 * collection.
 */
package lookup

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

interface ClassMembersLookup {
	
	fun getConstructors(classDescriptor: ClassDescriptor): Collection<Any>
	
	fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<Any>
	
	fun getNestedClasses(classDescriptor: ClassDescriptor): Collection<Any>
	
	fun getSupertypes(classDescriptor: ClassDescriptor): Collection<Any>
	
	/**
	 * Null-object lookup: every query returns an empty list, whatever descriptor or name is
	 * passed.
	 */
	object EmptyLookup : ClassMembersLookup {
		override fun getConstructors(classDescriptor: ClassDescriptor): Collection<Any> =
			emptyList()
		
		override fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<Any> =
			emptyList()
		
		override fun getNestedClasses(classDescriptor: ClassDescriptor): Collection<Any> =
			emptyList()
		
		override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<Any> =
			emptyList()
	}
}
