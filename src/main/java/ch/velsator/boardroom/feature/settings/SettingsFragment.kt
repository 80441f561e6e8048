/*
 * Shows the settings list and routes taps to navigation. Rows come from the view model's items. A
 * tap comes back as a Once-wrapped SettingsAction on actions, which the fragment unwraps and hands
 * to the injected navigator, one destination per action. The back click navigates up.
 */
package ch.velsator.boardroom.feature.settings

import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import app.keys.exhaustive
import app.list.decor.FactoryAdapter
import app.list.decor.LinearEdgeSpacingDecoration
import app.navigation.SettingsFlowNavigator
import app.util.ColorUtils
import app.util.bindAdapter
import app.util.observeNonNull
import ch.velsator.boardroom.R
import javax.inject.Inject
import ui.binding.ActivityToolbarBinding
import ui.theme.ThemeMode
import ui.theme.ThemedFragment

class SettingsFragment(
    @LayoutRes override val layoutId: Int = R.layout.fragment_settings,
    private val mode: ThemeMode = ThemeMode.LIGHT
) : ThemedFragment<ActivityToolbarBinding>() {

    private val viewModel by viewModels<SettingsViewModel>()

    @Inject
    lateinit var settingsFlowNavigator: SettingsFlowNavigator

    @Inject
    lateinit var adapter: FactoryAdapter

    override val themeMode: ThemeMode
        get() = mode

    override fun onBind(binding: ActivityToolbarBinding) {
        super.onBind(binding)
        // Giving the binding the view lifecycle owner lets it follow the LiveData it is given and
        // stop once the view is destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setClickListener { navigateUp() }
        binding.recyclerView.bindAdapter(adapter, viewLifecycleOwner)
        // Adds edge spacing sized by dpToPx of 2 for this list's context.
        binding.recyclerView.addItemDecoration(
            LinearEdgeSpacingDecoration(
                ColorUtils.dpToPx(
                    2,
                    binding.recyclerView.context
                )
            )
        )
        viewLifecycleOwner.observeNonNull(viewModel.items) { items ->
            binding.setItems(items)
        }
        viewLifecycleOwner.observeNonNull(viewModel.actions) { settingsItemAction ->

            when (settingsItemAction.take()) {
                SettingsAction.AccountAction -> {
                    settingsFlowNavigator.navigateToAccount()
                }
                SettingsAction.NotificationsAction -> {
                    settingsFlowNavigator.navigateToNotifications()
                }
                SettingsAction.AppearanceAction -> {
                    settingsFlowNavigator.navigateToAppearance()
                }
                SettingsAction.AboutAction -> {
                    settingsFlowNavigator.navigateToAbout()
                }
                else -> exhaustive()
            }
        }
    }
}
