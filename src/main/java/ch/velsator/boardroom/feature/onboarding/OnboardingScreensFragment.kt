/*
 * Shows the onboarding screens in a ViewPager2 that the user cannot swipe directly, taking them
 * from a view model shared across the onboarding navigation graph. Page changes come from the
 * navigator control, which gets the screen count, a back action and a callback that sets the
 * pager's current item. adapter must be assigned before onBind and onInitialize run, and navigator
 * before the back action fires.
 */
package ch.velsator.boardroom.feature.onboarding

import app.view.ext.Action
import app.list.decor.FactoryAdapter
import android.os.Bundle
import androidx.navigation.navGraphViewModels
import androidx.viewpager2.widget.ViewPager2
import ui.theme.ThemeMode
import ui.theme.ThemedFragment
import ch.velsator.boardroom.R
import ui.binding.PagerNavigatorBinding
import app.navdrawer.FileViewerNavigation
import onboarding.OnboardingViewModel
import app.util.bindAdapter

class OnboardingScreensFragment : ThemedFragment<PagerNavigatorBinding>() {

    lateinit var navigator: FileViewerNavigation
    lateinit var adapter: FactoryAdapter

    val viewModel by navGraphViewModels<OnboardingViewModel>(R.id.onboarding_nav_graph)

    inner class PageChangeCallback(private val listener: (Int) -> Unit) :
        ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            listener(position)
        }
    }

    private val backCallback = Action {
        navigator.navigateBack()
    }

    override fun onBind(binding: PagerNavigatorBinding) {
        super.onBind(binding)

        val pager = binding.pager
        pager.bindAdapter(adapter, viewLifecycleOwner)
        pager.isUserInputEnabled = false
        pager.registerOnPageChangeCallback(PageChangeCallback {
            // Swiping is enabled only while the last screen is selected; with four screens, only
            // position 3 turns it on.
            binding.setSwipeEnabled(it == viewModel.screens.lastIndex)
        })
        binding.navigator.setup(viewModel.screens.size, backCallback) { pager.currentItem = it }
        binding.setNavigatorState(backCallback)
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        adapter.submitList(viewModel.screens)
    }

    override val themeMode: ThemeMode = ThemeMode.DARK

    override val layoutId: Int
        get() = R.layout.fragment_onboarding_screens
}
