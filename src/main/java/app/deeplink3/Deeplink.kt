/*
 * Sealed base of the deeplink kinds: each subclass supplies its name and implements isMalformed,
 * resolve and navigate, reusing the query-parameter getters, which return null when the parameter
 * is absent.
 */
package app.deeplink3

import android.net.Uri
import app.deeplink.DeeplinkRouter.DeeplinkView

sealed class Deeplink(val name: String) {

    abstract fun isMalformed(uri: Uri): Boolean

    abstract suspend fun resolve(uri: Uri): Boolean

    abstract suspend fun navigate(view: DeeplinkView, uri: Uri)

    open fun getEventId(uri: Uri): String? {
        return uri.getQueryParameter("event_id")
    }

    open fun getRoomId(uri: Uri): String? {
        return uri.getQueryParameter("room_id")
    }
}
