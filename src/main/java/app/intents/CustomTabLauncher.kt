/*
 * Opens a web address in a Custom Tab with its title shown and a white toolbar. It does this only
 * while the weakly held activity is still alive. When no installed app can handle the intent, it
 * logs an error and opens nothing.
 */
package app.intents

import android.app.Activity
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import app.R
import java.lang.ref.WeakReference
import timber.log.Timber

class CustomTabLauncher(private val activityWeakReference: WeakReference<Activity>) {

    fun openUrl(address: String) {
        // If the activity has been collected, the call does nothing and logs nothing.
        activityWeakReference.get()?.let { activity ->
            val customTabIntent = CustomTabsIntent.Builder()
                .setShowTitle(true)
                .setToolbarColor(ContextCompat.getColor(activity, R.color.white))
                .build()
            val passwordResetUri = Uri.parse(address)
            // The URI is set on the intent first, so resolveActivity looks for a handler for this
            // address.
            customTabIntent.intent.data = passwordResetUri

            if (customTabIntent.intent.resolveActivity(activity.packageManager) != null) {
                customTabIntent.launchUrl(activity, passwordResetUri)
            } else {
                Timber.e("No activity can handle customTabIntent: ${customTabIntent.intent}")
            }
        }
    }
}
