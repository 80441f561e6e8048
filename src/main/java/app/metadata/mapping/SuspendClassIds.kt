/*
 * Holds two fixed names, the package FqName "kotlin.suspend" and a ClassId for class "suspend"
 * inside the built-ins package.
 */
package app.metadata.mapping

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

object SuspendClassIds {
    val suspendPackageFqName: FqName
    val suspendClassId: ClassId

    /**
     * Both values are set once, when the object is first used.
     */
    init {
        suspendPackageFqName = FqName("kotlin.suspend")
        suspendClassId = ClassId(StandardNames.BUILT_INS_PACKAGE_FQ_NAME, Name.identifier("suspend"))
    }
}
