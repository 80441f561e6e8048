/*
 * Carries a declaration descriptor and its resolution scope on top of the receiver and type
 * provider in TypeContext, so code that holds only a ScopeProvider can still reach that scope.
 */
package app.types

import descriptors.DeclarationDescriptor
import scopes.ResolutionScope
import typesystem.MembersSyncTaskFactory

class DeclarationContext(private val declarationDescriptor: DeclarationDescriptor,
                         receiverType: MembersSyncTaskFactory,
                         private val scope: ResolutionScope,
                         typeProvider: TypeProvider): TypeContext(receiverType, typeProvider), ScopeProvider {

    override fun getScope(): ResolutionScope {
        return scope
    }

    fun getDeclarationDescriptor(): DeclarationDescriptor {
        return declarationDescriptor
    }

    /**
     * Prints only the descriptor; ClassTypeContext also prints the type.
     */
    override fun toString(): String {
        return "Cxt { ${getDeclarationDescriptor()} }"
    }
}
