/*
 * Opens a mail app addressed to the support email through a mailto intent. The intent is started
 * through ActivityStarter once a handler is found. If there is no handler, or the start returns
 * null, an error is logged.
 */
package app.intents

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.R
import app.options.ActivityStarter
import java.lang.ref.WeakReference
import timber.log.Timber

class EmailLauncher(private val activityWeakReference: WeakReference<Activity>) {

    fun sendEmail() {
        activityWeakReference.get()?.let { activity ->
            val sendIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", activity.getString(R.string.boardroom_support_email), null))
            if (sendIntent.resolveActivity(activity.packageManager) != null) {
                val activityStarter = ActivityStarter(activity)
                // A non-null result from execute counts as success. A null result falls through to
                // the error log.
                if (activityStarter.execute(activityStarter.Launcher().createRequest(sendIntent), null, null, null) != null) {
                    return
                }
            }
            Timber.e("No activity can handle sendIntent: $sendIntent")
        }
    }

}
