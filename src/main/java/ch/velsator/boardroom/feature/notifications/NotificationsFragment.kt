package ch.velsator.boardroom.feature.notifications

import android.os.Bundle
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
    @LayoutRes private var layoutResId: Int = R.layout.fragment_notifications,
    mode: ThemeMode = ThemeMode.LIGHT
) : ThemedFragment<ToolbarBinding>() {

    override var themeMode: ThemeMode = mode
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system rebuilds the fragment through the no-argument constructor, so a rebuilt one
        // takes the layout and theme it was built with back from its saved state.
        savedInstanceState?.let {
            layoutResId = it.getInt("layout_res_id")
            themeMode = it.getSerializable("theme_mode") as ThemeMode
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("layout_res_id", layoutResId)
        outState.putSerializable("theme_mode", themeMode)
    }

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
