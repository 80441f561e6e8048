package app.navdrawer

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.attestation.AttestationFailureFragment
import app.biometric.BiometricAvailability
import app.navigation.DeeplinkDirections
import app.provider.AppKeyProvider
import app.report.ReportSender
import app.session.SessionManager
import app.util.NavTab
import app.util.logEvent
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.homeview.MainActivity
import timber.log.Timber

class FlowCoordinator(
    private val mainActivity: MainActivity,
    private val fragmentManager: FragmentManager,
    private val appLock: SessionManager,
    private val flowListeners: Set<FlowListener>,
    private val biometric: BiometricAvailability,
    private val _navController: AppKeyProvider
) {
    /**
     * A null value turns off event logging.
     */
    @JvmField
    var tracker: ReportSender? = null
    /**
     * The provider's value is cast to NavController on first use, so it must not be touched before
     * the provider can supply it.
     */
    private val navigatorLazy = lazy { _navController.get() as NavController }
    private val navigator: NavController by navigatorLazy

    // Define flows that can be navigated to
    sealed class Flow2 {
        /**
         * Flows compare by runtime class name only, so two LockFlow instances with different
         * requiresAuth are equal, and so are two CyveVel instances for different meetings.
         */
        val typeName: String = javaClass.name
        override fun equals(other: Any?) = other is Flow2 && typeName == other.typeName

        class LockFlow(val requiresAuth: Boolean = true) : Flow2()
        class CyveVel(
            val meetingId: String,
            val title: String? = null,
            val subtitle: String? = null,
            val index: Int? = null,
            val enabled: Boolean = false
        ) : Flow2()

        class ReauthFlow(
            val target: LifecycleOwner? = null,
            val callback: (() -> Unit)?
        ) : Flow2()
        class SupportFlow(val fullScreen: Boolean) : Flow2()

        object MainFlow : Flow2()
        object SetupFlow : Flow2()
        object SettingsFlow : Flow2()
    }

    interface FlowListener {
        fun onFlowChanged(flow: Flow2)
    }

    init {
        // The listener is registered only once the activity reaches STARTED, which also defers the
        // first navigator lookup until then.
        mainActivity.lifecycleScope.launchWhenStarted {


            navigator.addOnDestinationChangedListener { _, destination, _ ->
                tracker?.run { logEvent(destination.displayName, NavTab.NAVI) }
                navigator.backQueue
                    .let {
                        // This only logs a destination outside the pin pad graph while the pin pad
                        // flow fragment is in the back stack; navigation still goes ahead.
                        if (!it.any { it.destination.id == R.id.pin_pad_flow_fragment } || destination.parent
                                ?.id == R.id.pin_pad_graph
                        ) return@addOnDestinationChangedListener
                    }
                Timber.e("Trying to put not allowed fragment on PinPad!! id:${destination.id}")
            }
        }
    }

    fun checkPinPad() = ensurePinPadShown()

    private fun ensurePinPadShown() {
        // Only perform the backstack check if the user is logged in
        if (appLock.getCurrentState() is SessionManager.SessionState.LoggedIn) {
            // A non-inclusive pop leaves the existing pin pad on top instead of stacking a second
            // lock screen.
            if (navigator.backQueue.any { it.destination.id == R.id.pin_pad_fragment }) {
                // If the back stack contains the pin_pad_fragment, navigate back to it
                navigator.popBackStack(R.id.pin_pad_fragment, false)
            } else {
                // If the pin_pad_fragment is not in the back stack, navigate to the lock flow
                navigateToFlow(Flow2.LockFlow())
            }
        }
    }


    /**
     * Navigate to a flow of given [Flow2].
     **/
    fun navigateToFlow(flow: Flow2) {
        // Listeners are told before navigating, so they see the flow even if navigate throws. A
        // CyveVel with a null index is sent as 0.
        flowListeners.forEach { it.onFlowChanged(flow) }
        when (flow) {
            Flow2.SetupFlow -> navigator.navigate(DeeplinkDirections.actionGlobalSetupFlowGraph())
            Flow2.MainFlow -> navigator.navigate(DeeplinkDirections.actionGlobalMainFlowGraph())
            is Flow2.LockFlow -> navigator.navigate(DeeplinkDirections.actionGlobalLockFlowFragment(flow.requiresAuth))
            is Flow2.CyveVel -> DeeplinkDirections.actionGlobalCyveVelGraph(
                flow.meetingId, flow.title, flow.subtitle, flow.index ?: 0, flow.enabled
            ).run { navigator.navigate(this) }

            is Flow2.ReauthFlow -> {
                // The result listener is set before navigating so the reauth result cannot arrive
                // unheard. A null callback registers nothing.
                registerReauthListener(flow.target, flow.callback)
                navigator.navigate(DeeplinkDirections.actionGlobalReauthFlowFragment())
            }

            is Flow2.SupportFlow -> navigator.navigate(
                DeeplinkDirections.actionGlobalSupportFlowGraph(
                    flow.fullScreen
                )
            )

            Flow2.SettingsFlow -> navigator.navigate(DeeplinkDirections.actionGlobalSettingsFlowGraph())
        }
    }

    private fun registerReauthListener(lifecycleOwner: LifecycleOwner?, callback: (() -> Unit)?) {
        callback?.let { cb ->
            fragmentManager.setFragmentResultListener(
                "REAUTH_REQUEST_KEY",
                lifecycleOwner ?: mainActivity
            ) { _, _ -> cb() }
        }
    }

    /**
     * Handle a flow with given [Flow2].
     * Terminates the current flow if applicable.
     * */
    fun handleFlow(flow: Flow2) {
        when (flow) {
            // SetupFlow continues with MainFlow
            Flow2.SetupFlow -> navigateToFlow(Flow2.MainFlow)
            is Flow2.LockFlow -> {
                // A wrong destination is only logged; the pop below still runs.
                if (navigator.currentDestination?.id != R.id.pin_pad_fragment
                    && navigator.currentDestination?.id != R.id.open_meeting_fragment
                ) {
                    Timber.e("Popping wrong fragment after unlock -> fragment if : ${navigator.currentDestination?.id}}")
                }
                // Fingerprint setup is shown instead of popping the pin pad, but only while it has
                // not yet been proposed.
                if (biometric.isBiometricSupported() && !biometric.getFingerPrintUpdateProposed2()) {
                    navigator.navigate(DeeplinkDirections.actionGlobalSetupFingerprint())
                } else {
                    navigator.popBackStack()
                }
            }


            // Detail-Flows should return to their caller
            is Flow2.ReauthFlow, is Flow2.SupportFlow -> popFlow()

            // These flows are not expected to finish
            is Flow2.CyveVel, Flow2.SettingsFlow, Flow2.MainFlow -> {
                throw IllegalStateException("current implementation assume that ${Flow2.MainFlow.typeName} flow can't finish")
            }
        }
    }

    /**
     * This removes the whole parent graph of the current destination. Nothing happens when there
     * is no destination or no parent.
     */
    private fun popFlow() {
        tracker?.run { logEvent("popFlow", NavTab.FLOW) }
        val currentDestination = navigator.currentDestination
        val pop = currentDestination?.parent
        if (pop != null) {
            navigator.popBackStack(pop.id, true)
        }
    }

    fun showFragment(layoutID: Int) {
        val fm = fragmentManager
        val fte = fm.beginTransaction()
        // Zero resources mean no enter or exit animation.
        fte.setCustomAnimations(0, 0)
        fte.replace(
            R.id.container,
            AttestationFailureFragment.newInstance(layoutID)
        )
        fte.commit()
    }
}
