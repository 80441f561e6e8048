package app.instance

import Gg.i_2
import android.content.Context

class InstanceCreator {

    /**
     * This class keeps no state; every call goes to i_2.g.
     */
    fun create(appContext: Context) : i_2 {
        return i_2.g(appContext)
    }
}
