package intents

import android.app.Activity
import android.content.res.Resources
import app.auth.ApiService
import app.intents.LogSender
import java.lang.ref.WeakReference

/**
 * Makes a LogSender for the activity that asks for it. A null reference becomes an empty one, so
 * its sender finds no activity and sends nothing.
 */
class LogSenderFactory(
    private val setupRepository: ApiService,
    private val resources: Resources,
) {
    fun create(activityWeakReference: WeakReference<Activity>?) =
        LogSender(setupRepository, resources, activityWeakReference ?: WeakReference(null))
}
