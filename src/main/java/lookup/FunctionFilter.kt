package lookup

import xi.Z_2
import xi.e_2
import lookup.d_2

interface FunctionFilter {
	
	fun accepts(classDescriptor: e_2, functionDescriptor: Z_2): Boolean
	
	object AllFunctions : FunctionFilter {
		override fun accepts(classDescriptor: e_2, functionDescriptor: Z_2) = true
	}
	
	/**
	 * Rejects functions whose annotations match d_2.a(); all other functions pass.
	 */
	object ExcludingAnnotatedFunctions : FunctionFilter {
		override fun accepts(classDescriptor: e_2, functionDescriptor: Z_2): Boolean {
			return !functionDescriptor.annotations.r(d_2.a())
		}
	}
}
