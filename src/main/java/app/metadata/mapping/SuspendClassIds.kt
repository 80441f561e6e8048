package app.metadata.mapping

import Wi.a_2
import Wi.c_2
import Wi.f_2
import ui.j_2

object SuspendClassIds {
    val suspendPackageFqName: c_2
    val suspendClassId: a_2

    /**
     * Both ids are built once, when the object is first accessed.
     */
    init {
        suspendPackageFqName = c_2("kotlin.suspend")
        suspendClassId = a_2(j_2.y, f_2.g("suspend"))
    }
}
