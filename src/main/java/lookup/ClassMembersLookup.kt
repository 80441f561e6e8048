package lookup

import Wi.f_2
import xi.e_2

/**
 * Results are typed as Any, so callers must cast each element themselves.
 */
interface ClassMembersLookup {
	
	fun getConstructors(classDescriptor: e_2): Collection<Any>
	
	fun getFunctions(name: f_2, classDescriptor: e_2): Collection<Any>
	
	fun getNestedClasses(classDescriptor: e_2): Collection<Any>
	
	fun getSupertypes(classDescriptor: e_2): Collection<Any>
	
	/**
	 * Returns an empty list for every query, whatever descriptor or name is passed.
	 */
	object EmptyLookup : ClassMembersLookup {
		override fun getConstructors(classDescriptor: e_2): Collection<Any> =
			emptyList()
		
		override fun getFunctions(name: f_2, classDescriptor: e_2): Collection<Any> =
			emptyList()
		
		override fun getNestedClasses(classDescriptor: e_2): Collection<Any> =
			emptyList()
		
		override fun getSupertypes(classDescriptor: e_2): Collection<Any> =
			emptyList()
	}
}
