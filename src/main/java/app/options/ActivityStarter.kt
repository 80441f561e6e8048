package app.options

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle

/**
 * Starts activities from the given one. execute answers the started request, or null when no
 * activity could take it; target and tag are not used.
 */
class ActivityStarter(private val activity: Activity) {

    inner class Launcher {
        fun createRequest(intent: Intent): Intent = intent
    }

    fun execute(request: Intent, options: Bundle?, target: Any?, tag: Any?): Intent? = try {
        activity.startActivity(request, options)
        request
    } catch (e: ActivityNotFoundException) {
        null
    }
}
