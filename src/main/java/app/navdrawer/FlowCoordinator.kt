package app.navdrawer

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.attestation.AttestationFailureFragment
import app.biometric.BiometricAvailability
import app.navigation.DeeplinkDirections
import app.session.SessionManager
import app.util.NavTab
import app.util.logEvent
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.homeview.MainActivity
import dagger.Lazy
import reporting.ReportSender
import timber.log.Timber

class FlowCoordinator(
    private val mainActivity: MainActivity,
    private val fragmentManager: FragmentManager,
    private val appLock: SessionManager,
    private val flowListeners: Set<FlowListener>,
    private val biometric: BiometricAvailability,
    private val _navController: Lazy<NavController>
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
    sealed class Flow {
        /**
         * Flows compare by runtime class name only, so two LockFlow instances with different
         * requiresAuth are equal, and so are two CyveVel instances for different meetings.
         */
        val typeName: String = javaClass.name
        override fun equals(other: Any?) = other is Flow && typeName == other.typeName

        class LockFlow(val requiresAuth: Boolean = true) : Flow()
        class CyveVel(
            val meetingId: String,
            val title: String? = null,
            val subtitle: String? = null,
            val index: Int? = null,
            val enabled: Boolean = false
        ) : Flow()

        class ReauthFlow(
            val target: LifecycleOwner? = null,
            val callback: (() -> Unit)?
        ) : Flow()
        class SupportFlow(val fullScreen: Boolean) : Flow()

        object MainFlow : Flow()
        object SetupFlow : Flow()
        object SettingsFlow : Flow()
        object AccountFlow : Flow()
    }

    interface FlowListener {
        fun onFlowChanged(flow: Flow)
    }

    init {
        // The listener is registered only once the activity reaches STARTED, which also defers the
        // first navigator lookup until then.
        mainActivity.lifecycleScope.launchWhenStarted {


            navigator.addOnDestinationChangedListener { _, destination, _ ->
                tracker?.run { logEvent(destination.displayName, NavTab.NAVI) }
                navigator.currentBackStack.value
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
        if (appLock.currentState is SessionManager.SessionState.LoggedIn) {
            // A non-inclusive pop leaves the existing pin pad on top instead of stacking a second
            // lock screen.
            if (navigator.currentBackStack.value.any { it.destination.id == R.id.pin_pad_fragment }) {
                // If the back stack contains the pin_pad_fragment, navigate back to it
                navigator.popBackStack(R.id.pin_pad_fragment, false)
            } else {
                // If the pin_pad_fragment is not in the back stack, navigate to the lock flow
                navigateToFlow(Flow.LockFlow())
            }
        }
    }


    /**
     * Navigate to a flow of given [Flow].
     **/
    fun navigateToFlow(flow: Flow) {
        // Listeners are told before navigating, so they see the flow even if navigate throws. A
        // CyveVel with a null index is sent as 0.
        flowListeners.forEach { it.onFlowChanged(flow) }
        when (flow) {
            Flow.SetupFlow -> navigator.navigate(DeeplinkDirections.actionGlobalSetupFlowGraph())
            Flow.MainFlow -> navigator.navigate(DeeplinkDirections.actionGlobalMainFlowGraph())
            is Flow.LockFlow -> navigator.navigate(DeeplinkDirections.actionGlobalLockFlowFragment(flow.requiresAuth))
            is Flow.CyveVel -> DeeplinkDirections.actionGlobalCyveVelGraph(
                flow.meetingId, flow.title, flow.subtitle, flow.index ?: 0, flow.enabled
            ).run { navigator.navigate(this) }

            is Flow.ReauthFlow -> {
                // The result listener is set before navigating so the reauth result cannot arrive
                // unheard. A null callback registers nothing.
                registerReauthListener(flow.target, flow.callback)
                navigator.navigate(DeeplinkDirections.actionGlobalReauthFlowFragment())
            }

            is Flow.SupportFlow -> navigator.navigate(
                DeeplinkDirections.actionGlobalSupportFlowGraph(
                    flow.fullScreen
                )
            )

            Flow.SettingsFlow -> navigator.navigate(DeeplinkDirections.actionGlobalSettingsFlowGraph())
            // The account screen, inside the settings flow.
            Flow.AccountFlow -> navigator.run { navigate(DeeplinkDirections.actionGlobalSettingsFlowGraph()); navigate(R.id.accountFragment) }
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
     * Handle a flow with given [Flow].
     * Terminates the current flow if applicable.
     * */
    fun handleFlow(flow: Flow) {
        when (flow) {
            // SetupFlow continues with MainFlow
            Flow.SetupFlow -> navigateToFlow(Flow.MainFlow)
            is Flow.LockFlow -> {
                // A wrong destination is only logged; the pop below still runs.
                if (navigator.currentDestination?.id != R.id.pin_pad_fragment
                    && navigator.currentDestination?.id != R.id.open_meeting_fragment
                ) {
                    Timber.e("Popping wrong fragment after unlock -> fragment if : ${navigator.currentDestination?.id}}")
                }
                // Fingerprint setup is shown instead of popping the pin pad, but only while it has
                // not yet been proposed.
                if (biometric.isBiometricSupported() && !biometric.fingerPrintUpdateProposed) {
                    navigator.navigate(DeeplinkDirections.actionGlobalSetupFingerprint())
                } else {
                    navigator.popBackStack()
                }
            }


            // Detail-Flows should return to their caller
            is Flow.ReauthFlow, is Flow.SupportFlow -> popFlow()
            Flow.AccountFlow -> popFlow()

            // These flows are not expected to finish
            is Flow.CyveVel, Flow.SettingsFlow, Flow.MainFlow -> {
                throw IllegalStateException("current implementation assume that ${Flow.MainFlow.typeName} flow can't finish")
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
