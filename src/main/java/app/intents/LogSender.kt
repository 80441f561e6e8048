/*
 * Builds a share intent for a zip log file and sends it to the support email address. The user id
 * is fetched before building the intent and goes into both the subject line and the attachment's
 * content URI.
 */
package app.intents

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import app.R
import app.auth.ApiService
import java.lang.ref.WeakReference
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

class LogSender(
    private val setupRepository: ApiService,
    private val resources: Resources,
    private val activityWeakReference: WeakReference<Activity>
) {

    suspend fun sendLogs() {
        // The user id is awaited only briefly; a placeholder is used otherwise
        val userId = withTimeoutOrNull(250L) { setupRepository.getProfile() } ?: "NoUserIdAvailable"
        // The activity is read only after the profile wait. If it was destroyed during that time,
        // nothing is sent.
        activityWeakReference.get()?.let { activity ->
            val sendIntent = Intent(Intent.ACTION_SEND).apply {
                type = "application/zip"
                putExtra(Intent.EXTRA_EMAIL, arrayOf(activity.getString(R.string.boardroom_support_email)))
                // The id is appended directly to the subject with no separator.
                putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.e_mail_sync_result_attachment_subject) + userId)
                putExtra(Intent.EXTRA_TEXT, resources.getString(R.string.e_mail_sync_result_attachment_text))
                // The file name comes from the user id, so a timed-out lookup points the
                // attachment at NoUserIdAvailable.gpg.
                putExtra(Intent.EXTRA_STREAM, Uri.parse("content://ch.velsator.boardroom.LogFileProvider/$userId.gpg"))
                // Gives the receiving app read access to the content URI. Without it, that app
                // could not open the attachment.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            if (sendIntent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(sendIntent)
            } else {
                Timber.e("No activity can handle sendIntent: $sendIntent")
            }
        }
    }
}
