package ch.velsator.boardroom.feature.notifications

import android.view.View
import androidx.annotation.LayoutRes
import ui.theme.ThemeMode
import ui.theme.ThemedFragment
import ch.velsator.boardroom.R
import ui.binding.ToolbarBinding

/**
 * The layout and theme come from the constructor so callers can reuse this screen. Both have
 * defaults, so it can still be built with no arguments.
 */
class NotificationsFragment(
    @LayoutRes private val layoutResId: Int = R.layout.fragment_notifications,
    mode: ThemeMode = ThemeMode.LIGHT
) : ThemedFragment<ToolbarBinding>() {

    override val themeMode: ThemeMode = mode

    override fun onBind(binding: ToolbarBinding) {
        super.onBind(binding)
        // Bound to the view lifecycle, so binding observers stop when the view is destroyed rather
        // than when the fragment is.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.clickListener = View.OnClickListener {
            navigateUp()
        }
    }

    override val layoutId: Int
        get() = layoutResId
}
