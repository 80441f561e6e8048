/*
 * Shows a failure screen whose reason, a string resource id, travels through the fragment
 * arguments. newInstance writes that id and onBind reads it into the binding. The buttons either
 * close the host activity or open the support flow.
 */
package app.attestation

import app.analytics.EventTracker
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import app.core.base.BaseFragment
import ui.binding.CountButtonBinding
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.homeview.MainActivity
import javax.inject.Inject
import app.navdrawer.FlowCoordinator

class AttestationFailureFragment(
    override val layoutId: Int = R.layout.fragment_root_warning
) : BaseFragment<CountButtonBinding>(), View.OnClickListener {

    @Inject
    lateinit var navigator: FlowCoordinator

    @Inject
    lateinit var analytics: EventTracker

    @Inject
    lateinit var preferences: SharedPreferences

    override fun onBind(binding: CountButtonBinding) {
        super.onBind(binding)
        binding.clickListener = this
        // If there are no arguments or the key is absent, the generic attestation-failed message
        // id is used.
        binding.count =
            arguments?.getInt(KEY_FAILED_ATTESTATION_REASON, R.string.security_error_attestation_failed)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.returnToLogin -> {
                val activity = requireActivity()
                // When the host is MainActivity, its task is also removed from recents. Any other
                // host just finishes.
                if (activity is MainActivity) {
                    activity.finishAndRemoveTask()
                } else {
                    requireActivity().finish()
                }
            }
            R.id.phoneSupport -> {
                // The help event is tracked before navigating to support.
                analytics.track(EventTracker.Event.NeedHelpEvent)
                navigator.navigateToFlow(FlowCoordinator.Flow.SupportFlow(false))
            }
        }
    }

    companion object {

        private const val KEY_FAILED_ATTESTATION_REASON = "failed_attestation_reason"

        /**
         * Use this factory so the reason is stored in arguments, which survive fragment
         * recreation, unlike constructor parameters.
         */
        fun newInstance(failedAttestationReason: Int) = AttestationFailureFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_FAILED_ATTESTATION_REASON, failedAttestationReason)
            }
        }
    }
}
