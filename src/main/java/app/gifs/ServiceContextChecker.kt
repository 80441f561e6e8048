package app.gifs

import android.app.Service
import android.content.Context
import android.view.ContextThemeWrapper

object ServiceContextChecker {

    /**
     * Unwraps a ContextThemeWrapper and checks whether the underlying context is a Service.
     */
    fun isService(context: Context): Boolean {
        var contextActual = context
        // Only one wrapper layer is unwrapped, so a Service nested under further wrappers reports
        // false.
        if (contextActual is ContextThemeWrapper) {
            contextActual = contextActual.baseContext
        }
        return Service::class.java.isInstance(contextActual)
    }

}
