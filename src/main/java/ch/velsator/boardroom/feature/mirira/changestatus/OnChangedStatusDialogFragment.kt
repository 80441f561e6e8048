/*
 * Shows a short status card whose icon and text depend on the isChanged navigation argument, then
 * closes itself after a delay. onCreateView picks a drawable and string pair, applies both to the
 * binding, and starts a Timer whose single task cancels the timer and dismisses the dialog.
 * onDestroyView cancels any timer still pending.
 */
package ch.velsator.boardroom.feature.mirira.changestatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import app.changestate.ChangeStateArgs
import ch.velsator.boardroom.R
import java.util.Timer
import java.util.TimerTask
import ui.binding.TimerCardBindingBase

class OnChangedStatusDialogFragment : DialogFragment() {

    /**
     * Read lazily from the fragment's navigation arguments on first access.
     */
    private val statusViewModel: ChangeStateArgs by navArgs()

    private var timer: Timer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = TimerCardBindingBase.inflate(inflater)
        super.onCreateView(inflater, container, savedInstanceState)
        var icon: Int
        var text: Int
        if (statusViewModel.isChanged) {
            icon = R.drawable.ic_task_decision_change
            text = R.string.status_changed
        } else {
            icon = R.drawable.ic_error_info_small
            text = R.string.changing_status_error
        }
        binding.setIcon(icon)
        binding.setText(text)

        val view = binding.root
        // Close the dialog automatically after a short delay
        val timer = Timer()
        // Kept in a field so onDestroyView can cancel the timer if the view goes away before the
        // task fires.
        this.timer = timer
        // Runs once after 3000 ms, which is three seconds.
        timer.schedule(
            object : TimerTask() {
                override fun run() {
                    // Cancelling inside the task ends the timer's thread after this single run.
                    timer.cancel()
                    dismiss()
                }
            },
            3000L
        )
        return view
    }

    override fun onDestroyView() {
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    companion object
}
