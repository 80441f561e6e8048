package app.reflect

import Ni.B_2
import Ni.g_2
import Ni.j_2
import Ni.q_2
import Ni.r_2

fun q_2.overridesObjectMethod(): Boolean {
    if (!Q().L()) return false
    // Anything that is not an r_2 is never treated as an Object method.
    val method = this as? r_2 ?: return false
    return isObjectMethod(method)
}

private fun isObjectMethod(method: r_2): Boolean {
    // toString and hashCode match only with no parameters; equals needs the Object-parameter
    // check.
    return when (method.name.c()) {
        "toString" -> method.g().isEmpty()
        "hashCode" -> method.g().isEmpty()
        "equals" -> returnsObjectType(method)
        else -> false
    }
}

// True when the method has exactly one parameter of type java.lang.Object
private fun returnsObjectType(method: r_2): Boolean {
    val paramType = (Wh.r_2.O0(method.g()) as B_2?)?.type as? j_2
    return (paramType?.d() as? g_2)?.e()?.b() == "java.lang.Object"
}
