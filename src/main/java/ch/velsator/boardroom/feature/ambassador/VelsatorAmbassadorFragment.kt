/*
 * Displays the ambassador details screen: it seeds the binding from the isAmbassador navigation
 * argument, passes switch toggles and button clicks to AmbassadorViewModel, and mirrors that view
 * model's state into binding flags. API failures reported by the view model go to the
 * activity-scoped SyncViewModel, so the host activity handles them instead of this fragment. Setup
 * is split across lifecycle hooks: onBind wires listeners and sets the starting flags,
 * onActivityCreated subscribes to failure events, and onInitialize subscribes to state.
 */
package ch.velsator.boardroom.feature.ambassador

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.keys.exhaustive
import app.prefs.AmbassadorFragmentArgs
import app.state.Once
import app.sync5.SyncViewModel
import app.util.collectFailures
import app.util.observeNonNull
import app.view.ext.Action
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.exception.Failure
import kotlinx.coroutines.launch
import ui.binding.DetailsScreenBinding
import ui.theme.ThemeMode
import ui.theme.ThemedFragment

@Suppress("unused")
class VelsatorAmbassadorFragment(
    private val mode: ThemeMode = ThemeMode.LIGHT,
    @LayoutRes override val layoutId: Int = R.layout.fragment_velsator_ambassador
) : ThemedFragment<DetailsScreenBinding>() {

    override val themeMode: ThemeMode get() = mode

    // Shared with the hosting activity
    private val ambassadorViewModel by activityViewModels<SyncViewModel>()
    private val viewModel: AmbassadorViewModel by viewModels()
    private val args: AmbassadorFragmentArgs by navArgs()

    override fun onBind(binding: DetailsScreenBinding) {
        super.onBind(binding)
        binding.flagB = args.isAmbassador
        // trackSkipped runs on every onBind, so it fires again each time the binding is recreated.
        viewModel.trackSkipped()
        // flagC starts false on each bind and becomes true only after onClearClick.
        binding.flagC = false
        binding.clickListener = View.OnClickListener(::onConfirmClick)
        // toolbarItemB's switch drives the primary option and toolbarItemA's switch drives the
        // secondary option, the reverse of their letter order.
        binding.toolbarItemB.switchView.setOnCheckedChangeListener(::onFirstSwitchChanged)
        binding.toolbarItemA.switchView.setOnCheckedChangeListener(::onSecondSwitchChanged)
        // The lambda captures this binding so onClearClick sets flagC on the same binding
        // instance.
        binding.actionA = Action { onClearClick(binding) }
        binding.actionB = Action(::onCancelClick)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Collection is tied to the view lifecycle, so failures stop arriving once the view is
        // destroyed.
        viewLifecycleOwner.collectFailures(viewModel.getEvents()) { failure ->
            when (failure) {
                is Failure.ApiFailure -> lifecycleScope.launch {
                    // emit suspends, so it runs in lifecycleScope. The failure is wrapped in a
                    // one-item Once list, which is the form syncRequests takes.
                    ambassadorViewModel.syncRequests.emit(Once(listOf(failure)))
                }
                else -> exhaustive()
            }
        }
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        observeNonNull(viewModel.getState()) { state ->
            binding.flagD = state.pioneer
            binding.flagA = state.ambassador
        }
    }

    private fun onConfirmClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Tracking happens before navigateUp, while the fragment is still attached.
        viewModel.trackWelcomeViewed()
        navigateUp()
    }

    private fun onFirstSwitchChanged(
        @Suppress("UNUSED_PARAMETER") buttonView: CompoundButton, checked: Boolean
    ) {
        viewModel.setPrimaryOption(checked)
    }

    private fun onSecondSwitchChanged(
        @Suppress("UNUSED_PARAMETER") buttonView: CompoundButton, checked: Boolean
    ) {
        viewModel.setSecondaryOption(checked)
    }

    private fun onClearClick(binding: DetailsScreenBinding) {
        // The view model enables all preferences first, and only then does the binding set flagC
        // to true.
        viewModel.enableAllPreferences()
        binding.flagC = true
    }

    private fun onCancelClick() {
        viewModel.submitName()
        navigateUp()
    }
}
