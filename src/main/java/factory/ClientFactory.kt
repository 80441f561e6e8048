package factory

import android.content.Context
import nd.b_2
import nd.c_2

class ClientFactory {

    /**
     * Each call delegates to c_2.a with the given context.
     */
    fun createClient(context: Context): b_2 = c_2.a(context)

}
