/*
 * Fragment helpers for the keyboard, the keep-screen-on flag, navigation bar style and snackbars.
 * Several of them skip silently when the fragment has no activity or view. Two of them can throw
 * instead: applyNavigationBarStyle calls requireContext, and hideKeyboardOnPause reads
 * viewLifecycleOwner, and each throws when what it reads is unavailable. keepScreenOn collects its
 * flow through LifecycleCollector and leaves clearing the flag to a callback given to
 * runOnceOnLifecycleEvent.
 */
package app.util

import app.R
import kotlinx.coroutines.flow.distinctUntilChanged
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.flow.LifecycleCollector
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.Flow

fun Fragment.hideKeyboard() {
    val view = this.view
    val activity = activity
    // This is a no-op before the view exists or after the fragment is detached.
    if (view == null || activity == null) return
    activity.hideKeyboard(view)
}

fun Fragment.hideKeyboardOnPause() {
    // Each call adds another observer, so calling this twice hides the keyboard twice on every
    // pause.
    viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        @Suppress("unused")
        fun onPause() {
            hideKeyboard()
        }
    })
}

fun Fragment.keepScreenOn(keepScreenOn: Flow<Boolean>) {
    // distinctUntilChanged stops repeated true values from re-adding the flag and queuing more
    // clearing callbacks.
    LifecycleCollector(this, keepScreenOn.distinctUntilChanged()) { keepScreenOn ->
        activity?.window?.run {
            if (keepScreenOn) {
                addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                // The callback re-reads activity because the activity may be gone by the time it
                // runs.
                this@keepScreenOn.runOnceOnLifecycleEvent {
                    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            } else {
                clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }
}

fun Fragment.applyNavigationBarStyle() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // A value of 0 under the LIGHT_NAVIGATION_BARS mask clears that appearance.
        view?.windowInsetsController?.setSystemBarsAppearance(
            0,
            WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        )
    } else {
        // We want to change tint color to white again.
        // You can also record the flags in advance so that you can turn UI back completely if
        // you have set other flags before, such as translucent or full screen.
        view?.let {
            // Clears only the light-navigation-bar bit and leaves the other visibility flags as
            // they were.
            it.systemUiVisibility = it.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
        }
    }

    activity?.window?.navigationBarColor = requireContext().getColor(R.color.colorPrimaryLessDark)
}

fun Fragment.hideKeyboardFromView(view: View) {
    val activity = activity
    if (activity != null) {
        activity.showKeyboard(view)
    }
}

fun Fragment.showSnackbar(
    message: String,
    actionLabel: String? = null,
    action: (() -> Unit)? = null
) {
    activity?.let { activity ->
        Snackbar.make(
            activity.window.decorView.rootView,
            message,
            Snackbar.LENGTH_SHORT
        ).apply {
            // Anchors the snackbar above the bottom navigation only when the activity has that
            // container.
            if (activity.findViewById<View>(R.id.bottomNavigationContainer) != null) {
                setAnchorView(R.id.bottomNavigationContainer)
            }
            // Both the label and the callback are needed; either one alone adds no action.
            if (action != null && actionLabel != null) {
                setAction(actionLabel) { action() }
            }
        }.show()
    }
}
