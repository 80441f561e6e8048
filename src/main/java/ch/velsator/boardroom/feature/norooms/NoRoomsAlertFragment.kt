/*
 * Shows a themed alert, light by default, whose bound action resets the WiperController, and which
 * swallows the back button while it is displayed. The view model comes from an owner that is built
 * lazily, so nothing is looked up until the alert first uses it.
 */
package ch.velsator.boardroom.feature.norooms

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.createViewModelLazy
import ui.theme.ThemedFragment
import ui.theme.ThemeMode
import ui.binding.ActionButtonBinding4
import app.util.ExtrasProducer
import viewmodel.FactoryProducer
import app.util.LazyOwnerFactory
import app.util.ParentFragmentProducer
import app.util.StoreProducer
import app.wiper.WiperController

class NoRoomsAlertFragment(
    override val themeMode: ThemeMode = ThemeMode.LIGHT,
    // layout resource of the alert
    override val layoutId: Int = 2131558503
) : ThemedFragment<ActionButtonBinding4>() {

    private val viewModelLazy: Lazy<WiperController>

    /**
     * Only the lazies are built here and nothing resolves until viewModel is read, because during
     * construction the fragment is not yet attached and has no parent or activity to ask for a
     * ViewModelStore.
     */
    init {
        val factoryProducer = FactoryProducer(this)
        val ownerProducer = ParentFragmentProducer(this)
        val owner = lazy(LazyThreadSafetyMode.NONE, LazyOwnerFactory(ownerProducer))
        // The WiperController lives in the store that StoreProducer yields for that owner, so
        // every fragment resolving it through the same owner shares one instance.
        viewModelLazy = createViewModelLazy(
            WiperController::class,
            StoreProducer(owner),
            ExtrasProducer(null, owner),
            factoryProducer
        )
    }

    private val viewModel: WiperController
        get() = viewModelLazy.value

    private fun onDismiss() = viewModel.resetWiper()

    override fun onBind(binding: ActionButtonBinding4) {
        super.onBind(binding)
        // The bound action is wired here, after the base class has handled the binding.
        binding.setActionModel { onDismiss() }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // block the back button
        val backPressCallback = BackPressCallback()
        // Using this fragment as lifecycle owner keeps the callback active only while the fragment
        // is started, and removes it on destroy.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    /**
     * Enabled from construction, so its empty handler consumes each press and the activity's
     * default back handling never runs.
     */
    class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // do nothing
        }
    }
}
