/*
 * Asks the user to confirm logging out and offers three choices: log out, sync, or cancel. Each
 * choice records an analytics event and writes a log line. Logging out calls wipe on a controller
 * scoped to this fragment. Sync starts on the activity-scoped sync view model, which is shared
 * with the activity. Choosing sync is tracked with the same cancel event that the cancel button
 * uses.
 */
package ch.velsator.boardroom.feature.logout

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.analytics.EventTracker
import app.core.base.BaseFragment2
import app.sync5.SyncViewModel
import app.wipe.WipeController
import ch.velsator.boardroom.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import timber.log.Timber

class LogoutConfirmationDialogFragment : BaseFragment2() {

    @Inject
    lateinit var analytics: EventTracker

    private val syncViewModel by activityViewModels<SyncViewModel>()
    private val logoutViewModel by viewModels<WipeController>()

    /**
     * The positive button logs out, the neutral button syncs and the negative button cancels; the
     * builder's buttons dismiss the dialog after their handler runs.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.logout_follow)
            .setMessage(R.string.logout_message)
            .setPositiveButton(R.string.logout_do, ::onLogoutConfirmed)
            .setNeutralButton(R.string.menu_item_sync) { dialog, which -> onSyncClicked(dialog, which) }
            .setNegativeButton(R.string.cancel, ::onLogoutCancelled)
            .show()
    }


    /**
     * The confirm event is tracked before wipe is called, so the event is recorded even if wiping
     * fails.
     */
    private fun onLogoutConfirmed(di: DialogInterface, i1: Int) {
        Timber.i("User performs logout despite unsynced items")
        analytics.track(EventTracker.Event.LogOutConfirmEvent)
        logoutViewModel.wipe()
    }

    private fun onSyncClicked(di: DialogInterface, i1: Int) {
        Timber.d("User performs sync during logout process")
        analytics.track(EventTracker.Event.LogOutCancelEvent)
        // Logout is not performed on this path; only a sync is started.
        syncViewModel.startSync()
    }

    private fun onLogoutCancelled(di: DialogInterface, i1: Int) {
        analytics.track(EventTracker.Event.LogOutCancelEvent)
        Timber.d("User cancels a logout process with unsynced items")
    }
}
