package activity

import android.app.Activity
import android.app.Application
import app.util2.ActivityLifecycleDispatcher
import java.lang.ref.WeakReference

/**
 * Knows the activity in the foreground: the last one resumed, until it pauses. Held weakly, so a
 * finished activity is never kept alive.
 */
class CurrentActivityProvider(application: Application) {

    private var currentActivity: WeakReference<Activity>? = null

    init {
        application.registerActivityLifecycleCallbacks(
            ActivityLifecycleDispatcher(
                resumed = { currentActivity = WeakReference(it) },
                paused = { if (currentActivity?.get() === it) currentActivity = null },
            )
        )
    }

    fun getCurrentActivity(): Activity? = currentActivity?.get()
}
