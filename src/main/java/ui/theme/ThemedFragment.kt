package ui.theme

import androidx.databinding.ViewDataBinding
import app.core.base.BaseFragment

/**
 * A binding fragment with a light or dark theme: while it is resumed, the window's status bar
 * follows its themeMode, through the injected settings or else through the activity's window.
 */
abstract class ThemedFragment<T : ViewDataBinding> : BaseFragment<T>(), ThemeHost {

    abstract val themeMode: ThemeMode

    private var themeSettings: ThemeSettings? = null

    override fun applyTheme(settings: ThemeSettings) {
        themeSettings = settings
    }

    override fun onResume() {
        super.onResume()
        (themeSettings ?: WindowStatusBarThemeSwitcher(requireActivity())).switchTo(themeMode)
    }
}
