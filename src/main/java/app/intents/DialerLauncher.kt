/*
 * Opens the dialer with the support number filled in. ACTION_DIAL only shows the number and does
 * not place the call. Once a handler is found, the intent is started through ActivityStarter.
 */
package app.intents

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.R
import app.options.ActivityStarter
import java.lang.ref.WeakReference
import timber.log.Timber

class DialerLauncher(private val activityWeakReference: WeakReference<Activity>) {

    fun callPhone() {
        activityWeakReference.get()?.let { activity ->
            val callIntent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", activity.getString(R.string.boardroom_support_phone), null))
            if (callIntent.resolveActivity(activity.packageManager) != null) {
                val activityStarter = ActivityStarter(activity)
                // A non-null result from execute counts as a successful start. A null result falls
                // through to the error log.
                if (activityStarter.execute(activityStarter.Launcher().createRequest(callIntent), null, null, null) != null) {
                    return
                }
            }
            // Reached when no app resolves the intent or when execute returned null.
            Timber.e("No activity can handle callIntent: $callIntent")
        }
    }

}
