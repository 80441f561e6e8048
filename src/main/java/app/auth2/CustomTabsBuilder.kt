/*
 * Builds the Custom Tabs intent for showing web pages inside the app. It uses an accent toolbar, a
 * black navigation bar and a forced dark scheme. It hides the title, turns off instant apps and
 * hides the URL bar on scroll. Slide animations play on open and on exit.
 */
package app.auth2

import android.content.Context
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import ch.velsator.boardroom.R

/**
 * creates CustomTabsIntent for app
 */
class CustomTabsBuilder(private val context: Context) {

    /**
     * Colors and animations are resolved from the stored context on each call.
     */
    fun buildIntent(): CustomTabsIntent = CustomTabsIntent.Builder()
        .setDefaultColorSchemeParams(
            CustomTabColorSchemeParams.Builder()
                .setToolbarColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setNavigationBarColor(ContextCompat.getColor(context, R.color.black))
                .build()
        )
        .setShowTitle(false)
        .setInstantAppsEnabled(false)
        .setColorScheme(CustomTabsIntent.COLOR_SCHEME_DARK)
        .setStartAnimations(context, R.anim.slide_in_right, R.anim.slide_out_left)
        .setExitAnimations(context, R.anim.slide_in_left, R.anim.slide_out_right)
        .setUrlBarHidingEnabled(true)
        .build()
}
