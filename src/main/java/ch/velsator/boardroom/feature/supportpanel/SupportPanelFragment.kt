/*
 * Support panel screen that asks its view model for items in the mode given by the navigation
 * arguments. It rebuilds a row for each item whenever the state changes, splitting rows between a
 * left and a right container. One-shot events from the view model are collected on the main
 * scheduler and dispatched to SupportActionHandler. Some carry a web page address built from a
 * string resource plus optional arguments, and one carries the activity held weakly. The system
 * back button and the toolbar click both go to navigateUp.
 */
package ch.velsator.boardroom.feature.supportpanel

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.LayoutRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import ch.velsator.boardroom.R
import ui.binding.BaseDetailBinding2
import ui.binding.ToolbarBinding
import freshchat.FreshchatWidget
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.supportpanel.SupportPanelFragmentArgs
import app.schedulers.SchedulerProvider
import providers.SupportActionHandler
import ui.theme.ThemeMode
import ui.theme.ThemedFragment
import app.util.applyIf
import app.util.observeNonNull

class SupportPanelFragment : ThemedFragment<ToolbarBinding>() {

    @Inject lateinit var supportFlowNavigator: SupportActionHandler
    @Inject lateinit var freshchatWebViewFactory: FreshchatWidget
    @Inject lateinit var dispatchersProvider: SchedulerProvider

    override val themeMode = ThemeMode.DARK

    @get:LayoutRes
    override val layoutId = R.layout.fragment_support_panel

    val viewModel: SupportPanelViewModel by viewModels()
    private val hostViewModel: SupportPanelFragmentArgs by navArgs()

    override fun onBind(binding: ToolbarBinding) {
        super.onBind(binding)

        // Loads the items for the chosen mode, and the observer below renders each list that then
        // arrives.
        viewModel.refreshItems(hostViewModel.isInitInFullMode)

        // Each emission clears both containers before adding rows again, so rows never pile up
        // across updates.
        viewLifecycleOwner.observeNonNull(viewModel.state) { items ->
            clearItemViews()

            items.forEachIndexed { index, item ->
                addItemView(item, index == items.size - 1)
            }
        }

        // Collection is tied to the view lifecycle and stops when the view is destroyed. An event
        // whose take() returns null is ignored.
        viewLifecycleOwner.lifecycleScope.launch(dispatchersProvider.mainScheduler) {
            viewModel.events.collect { once -> once.take()?.let { handleAction(it) } }
        }

        binding.setClickListener { onBackClick(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before any view exists, so it starts once per fragment instance rather
        // than on each view recreation.
        freshchatWebViewFactory.launchInitialization()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is bound to viewLifecycleOwner, so it is removed along with the view.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                onBackPressed()
            }
    }

    private fun addItemView(item: SupportPanelViewModel.SupportPanelItem, lastElement: Boolean) {
        // Inflates a row and attaches it right away: PrimaryType items go to leftContainer and
        // every other type to rightContainer.
        val actionView = DataBindingUtil.inflate<BaseDetailBinding2>(
            layoutInflater,
            R.layout.row_label_detail2,
            when (item.type) {
                SupportPanelViewModel.ItemType.PrimaryType -> binding.leftContainer
                else -> binding.rightContainer
            },
            true
        )

        actionView.drawable = AppCompatResources.getDrawable(requireContext(), item.icon)
        // The item's title fills the binding's subtitle, and the item's subtitle, when non-null,
        // fills its title.
        actionView.subtitle = getString(item.title)
        item.subtitle?.let {
            actionView.title = getString(it)
        }

        // Only the final row is disabled. For three items, indices 0 and 1 get true and index 2
        // gets false.
        actionView.enabled = !lastElement
        actionView.click = item.onClickListener
    }

    private fun clearItemViews() {
        binding.leftContainer.removeAllViews()
        binding.rightContainer.removeAllViews()
    }

    private fun onBackPressed() {
        navigateUp()
    }

    /**
     * The view passed by the click listener is ignored.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onBackClick(view: View) = onBackPressed()

    private suspend fun handleAction(action: SupportPanelViewModel.SupportPanelEvent) {
        when (action) {
            is SupportPanelViewModel.SupportPanelEvent.OpenWebPage -> supportFlowNavigator.openWebPage(
                resolveString(action.webPageAddress)
            )
            SupportPanelViewModel.SupportPanelEvent.OpenHelp -> supportFlowNavigator.callSupport()
            SupportPanelViewModel.SupportPanelEvent.SendLogs -> supportFlowNavigator.sendSupportEmail()
            SupportPanelViewModel.SupportPanelEvent.FeedbackRequested -> supportFlowNavigator.sendLogs(
                WeakReference(requireActivity())
            )
            SupportPanelViewModel.SupportPanelEvent.RestartDevice -> supportFlowNavigator.openChatFragment()
        }
    }

    /**
     * Appends the arguments straight after the resolved base string when they are non-null. For
     * example, base "a/b" with arguments "?x=1" gives "a/b?x=1", and null arguments leave "a/b".
     */
    private fun resolveString(address: SupportPanelViewModel.WebPageAddress) =
        getString(address.base).applyIf(address.arguments != null) {
            "$this${address.arguments}"
        }
}
