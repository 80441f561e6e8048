/*
 * Combines a class descriptor and its resolution scope with the receiver and type provider that
 * are passed to TypeContext, and exposes that scope through ScopeProvider.
 */
package app.types

import descriptors.ClassDescriptor
import scopes.ResolutionScope
import typesystem.MembersSyncTaskFactory

class ClassTypeContext(private val classDescriptor: ClassDescriptor,
                       receiverType: MembersSyncTaskFactory,
                       private val scope: ResolutionScope,
                       typeProvider: TypeProvider): TypeContext(receiverType, typeProvider), ScopeProvider {
    override fun getScope(): ResolutionScope {
       return scope
    }

    /**
     * Only this string shows the class descriptor, because the descriptor is private and has no
     * getter.
     */
    override fun toString(): String {
        return "$type: Ctx { $classDescriptor }"
    }
}
