package ui.theme

import android.app.Activity
import androidx.core.view.WindowCompat
import javax.inject.Inject

/**
 * Switches the status bar of the activity's window: LIGHT gives the light status bar with dark
 * icons, DARK the dark one with light icons.
 */
class WindowStatusBarThemeSwitcher @Inject constructor(private val activity: Activity) : ThemeSettings {
    override fun switchTo(mode: ThemeMode) {
        val window = activity.window ?: return
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = mode == ThemeMode.LIGHT
    }
}
