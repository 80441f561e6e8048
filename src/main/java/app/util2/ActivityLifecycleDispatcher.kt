/*
 * Adapts Application.ActivityLifecycleCallbacks to optional lambdas. Each override forwards its
 * activity and bundle unchanged to the matching lambda, or does nothing when that lambda is null.
 * Callers register one instance and supply only the hooks they need, and because the class is
 * open, a subclass can override individual callbacks instead.
 */
package app.util2

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Every parameter defaults to null, so named arguments can pick any subset of hooks. The platform
 * dispatches preCreated and postDestroyed only from API 29 onward.
 */
internal open class ActivityLifecycleDispatcher(
    private val preCreated: ((Activity, Bundle?) -> Unit)? = null,
    private val created: ((Activity, Bundle?) -> Unit)? = null,
    private val started: ((Activity) -> Unit)? = null,
    private val resumed: ((Activity) -> Unit)? = null,
    private val paused: ((Activity) -> Unit)? = null,
    private val stopped: ((Activity) -> Unit)? = null,
    private val saveInstanceState: ((Activity, Bundle) -> Unit)? = null,
    private val destroyed: ((Activity) -> Unit)? = null,
    private val postDestroyed: ((Activity) -> Unit)? = null
) : Application.ActivityLifecycleCallbacks {

    /**
     * savedInstanceState is null on a first creation and non-null when the activity is recreated
     * from saved state.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { created?.invoke(activity, savedInstanceState) }
    override fun onActivityDestroyed(activity: Activity) { destroyed?.invoke(activity) }
    override fun onActivityPaused(activity: Activity) { paused?.invoke(activity) }
    override fun onActivityPostDestroyed(activity: Activity) { postDestroyed?.invoke(activity) }
    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) { preCreated?.invoke(activity, savedInstanceState) }
    override fun onActivityResumed(activity: Activity) { resumed?.invoke(activity) }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { saveInstanceState?.invoke(activity, outState) }
    override fun onActivityStarted(activity: Activity) { started?.invoke(activity) }
    override fun onActivityStopped(activity: Activity) { stopped?.invoke(activity) }
}
