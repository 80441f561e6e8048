package app.reflect

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMember
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod

fun JavaMember.overridesObjectMethod(): Boolean {
    if (!containingClass.isInterface) return false
    // Anything that is not a JavaMethod is never treated as an Object method.
    val method = this as? JavaMethod ?: return false
    return isObjectMethod(method)
}

private fun isObjectMethod(method: JavaMethod): Boolean {
    // toString and hashCode match only with no parameters; equals needs the Object-parameter
    // check.
    return when (method.name.asString()) {
        "toString" -> method.valueParameters.isEmpty()
        "hashCode" -> method.valueParameters.isEmpty()
        "equals" -> returnsObjectType(method)
        else -> false
    }
}

// True when the method has exactly one parameter of type java.lang.Object
private fun returnsObjectType(method: JavaMethod): Boolean {
    val paramType = method.valueParameters.singleOrNull()?.type as? JavaClassifierType
    return (paramType?.classifier as? JavaClass)?.fqName?.asString() == "java.lang.Object"
}
