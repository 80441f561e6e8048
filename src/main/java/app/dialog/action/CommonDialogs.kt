/*
 * Builds and shows the app's confirmation dialogs as ConfirmDialogFragment instances. Each public
 * show method fixes a tag, string resources, button labels and flags for one situation, then hands
 * them to one of two private builders. showDialogOnce takes resource ids, resolves them inside the
 * fragment's dataProvider, and adds nothing if a fragment with that tag is already attached.
 * showDialog accepts a ready-made message CharSequence and skips the tag check. Both builders drop
 * the request silently once the fragment manager has saved state, and the caller's ActionTarget is
 * placed unchanged into DialogData.
 */
package app.dialog.action

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.navdrawer.FlowCoordinator
import app.sync5.ConfirmDialogFragment
import app.util.applyIf
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.homeview.MainActivity
import java.util.Locale

/**
 * mainActivity supplies the context for colors, finishAndRemoveTask, startActivity and the
 * navigator; resources is read only for text that must be built before the dialog exists.
 */
class CommonDialogs(
    private val mainActivity: MainActivity,
    private val dialogFragmentManager: FragmentManager,
    private val resources: Resources
) {

    /**
     * Only a positive button appears because negativeRes is null; shouldUpperCase upper-cases that
     * label but never the title or message.
     */
    fun showNoConnectionDialog(actionTarget: ActionTarget) {
        showDialogOnce(
            "no_connection_dialog_tag",
            R.string.common_no_connection_dialog_title,
            R.string.common_no_connection_dialog_text,
            R.string.common_no_connection_dialog_positive_button,
            null,
            actionTarget,
            shouldUpperCase = true
        )
    }

    /**
     * Not cancellable, so back presses and outside taps do not dismiss it; one of the two buttons
     * handled by actionTarget must be used.
     */
    fun showUpgradePlayServicesDialog(actionTarget: ActionTarget) {
        showDialogOnce(
            "upgrade_play_services",
            R.string.common_warning_dialog_title,
            R.string.common_upgrade_play_services_dialog_text,
            R.string.common_upgrade_play_services_dialog_positive_button,
            R.string.common_dialog_sync_logout_negative_button,
            actionTarget,
            cancellable = false
        )
    }

    /**
     * Same shape as the Play Services dialog: non-cancellable, with the shared logout negative
     * label on its second button.
     */
    fun showWrongUserLoggedDialog(actionTarget: ActionTarget) {
        showDialogOnce(
            "wrong_user_logged",
            R.string.common_general_error_title,
            R.string.login_wrong_user_error_text,
            R.string.common_wrong_user_logged_dialog_positive_button,
            R.string.common_dialog_sync_logout_negative_button,
            actionTarget,
            cancellable = false
        )
    }

    /**
     * Uses showDialog because the message arrives as runtime text; with no tag check, each call
     * adds another dialog under the same tag.
     */
    fun showServerMaintenanceDialog(actionTarget: ActionTarget, message: String) {
        showDialog(
            "server_maintenance_dialog_tag",
            R.string.common_maintenance_dialog_header_title,
            message,
            R.string.common_general_positive_dialog_button,
            null,
            actionTarget
        )
    }

    /**
     * Builds its own ActionTarget whose positive action finishes the activity and removes its task
     * from recents; the negative action is empty.
     */
    fun showLowMemoryDialog() {
        showDialogOnce(
            "low_memory",
            R.string.common_low_memory_dialog_title,
            R.string.common_low_memory_dialog_message,
            R.string.common_low_memory_dialog_button_exit,
            null,
            ActionTarget(
                positiveAction = { mainActivity.finishAndRemoveTask() },
                negativeAction = {}
            ),
            cancellable = false
        )
    }

    /**
     * Both button labels are upper-cased in the default locale before reaching DialogData.
     */
    fun showAskToJoinMeetingDialog(actionTarget: ActionTarget) {
        showDialogOnce(
            "ask_to_join_meeting_dialog ",
            R.string.common_join_presentation_dialog_title,
            R.string.common_join_presentation_dialog_text,
            R.string.common_join_presentation_dialog_confirm_button,
            R.string.common_presentation_dialog_no_button,
            actionTarget,
            shouldUpperCase = true
        )
    }

    /**
     * The presentation start and end dialogs differ only in tag and strings; both stay cancellable
     * and keep button text as written in resources.
     */
    fun showPresentationStartDialog(actionTarget: ActionTarget) {
        showDialogOnce(
            "presentation_start_dialog",
            R.string.common_presentation_start_dialog_title,
            R.string.common_presentation_start_dialog_text,
            R.string.common_presentation_start_dialog_confirm_button,
            R.string.common_no_button,
            actionTarget
        )
    }

    fun showPresentationEndDialog(actionTarget: ActionTarget) {
        showDialogOnce(
            "presentation_end_dialog",
            R.string.common_presentation_end_dialog_title,
            R.string.common_presentation_end_dialog_text,
            R.string.common_presentation_end_dialog_confirm_button,
            R.string.common_no_button,
            actionTarget
        )
    }

    /**
     * Both callbacks are empty, so the single button has no side effect beyond what the fragment
     * itself does.
     */
    fun showGeneralErrorDialog() {
        showDialogOnce(
            "general_error",
            R.string.common_general_error_title,
            R.string.common_general_error_text,
            R.string.common_general_positive_dialog_button,
            null,
            ActionTarget(
                positiveAction = {},
                negativeAction = {}
            )
        )
    }

    /**
     * Passes a null title, which only showDialogOnce accepts; DialogData then receives null for
     * the title.
     */
    fun showPresentationNotAvailableDialog() {
        showDialogOnce(
            "presentation_not_available_item",
            null,
            R.string.common_presentation_end_dialog_not_available,
            R.string.common_general_positive_dialog_button,
            null,
            ActionTarget(
                positiveAction = {},
                negativeAction = {}
            )
        )
    }

    /**
     * Shares the "file_integrity_error" tag with showFileIntegrityErrorWithRestart, so while
     * either is attached the other is skipped.
     */
    fun showFileIntegrityErrorDialog(actionTarget: ActionTarget) {
        showDialogOnce(
            "file_integrity_error",
            R.string.common_warning_dialog_title,
            R.string.landing_file_encryption_issue_dialog_text,
            R.string.landing_file_encryption_issue_dialog_positive_button,
            R.string.common_general_negative_dialog_button,
            actionTarget,
            cancellable = false
        )
    }

    /**
     * Like showLowMemoryDialog, its only button finishes the task and the dialog is not
     * cancellable.
     */
    fun showFileIntegrityErrorWithRestart() {
        showDialogOnce(
            "file_integrity_error",
            R.string.common_warning_dialog_title,
            R.string.common_file_integrity_error_dialog_text,
            R.string.common_low_memory_dialog_button_exit,
            null,
            ActionTarget(
                positiveAction = { mainActivity.finishAndRemoveTask() },
                negativeAction = {}
            ),
            cancellable = false
        )
    }

    /**
     * Uses the "low_memory" tag of showLowMemoryDialog, so if the exit dialog is up this warning
     * is skipped, and the reverse.
     */
    fun showLowMemoryWarningDialog() {
        showDialogOnce(
            "low_memory",
            R.string.low_memory_warning_dialog_title,
            R.string.low_memory_warning_dialog_message,
            R.string.common_general_positive_dialog_button,
            null,
            ActionTarget(
                positiveAction = {},
                negativeAction = {}
            )
        )
    }

    /**
     * Offers a second button, whereas showUpdateRequiredDialog passes a null negativeRes and so
     * offers only the confirm button.
     */
    fun showUpdateAvailableDialog(actionTarget: ActionTarget) {
        showDialogOnce(
            "update_available",
            R.string.app_update_update_available_title,
            R.string.app_update_update_available_dialog_text,
            R.string.app_update_dialog_confirm_button,
            R.string.common_presentation_dialog_no_button,
            actionTarget,
            cancellable = false,
            shouldUpperCase = true
        )
    }

    fun showUpdateRequiredDialog(actionTarget: ActionTarget) {
        showDialogOnce(
            "update_required",
            R.string.app_update_update_required_title,
            R.string.app_update_update_required_dialog_text,
            R.string.app_update_dialog_confirm_button,
            null,
            actionTarget,
            cancellable = false,
            shouldUpperCase = true
        )
    }

    fun showFeedbackDisabledErrorDialog(actionTarget: ActionTarget) {
        showDialogOnce(
            "feedback_disabled_error",
            R.string.feedback_disabled_error_title,
            R.string.feedback_disabled_error_text,
            R.string.common_general_positive_dialog_button,
            null,
            actionTarget
        )
    }

    /**
     * Its single button reuses the logout negative label, upper-cased.
     */
    fun showFeedbackInfoDialog(actionTarget: ActionTarget) {
        showDialogOnce(
            "feedback_info",
            R.string.feedback_info_dialog_title,
            R.string.feedback_info_dialog_text,
            R.string.common_dialog_sync_logout_negative_button,
            null,
            actionTarget,
            shouldUpperCase = true
        )
    }

    /**
     * Sets both a style and a custom body layout; these ids reach the fragment only through
     * DialogData.
     */
    fun showFeedbackUnsentFormDialog(actionTarget: ActionTarget) {
        showDialogOnce(
            "feedback_unsent_form",
            R.string.feedback_unsent_dialog_title,
            R.string.feedback_unsent_dialog_text,
            R.string.feedback_unsent_continue_button,
            R.string.feedback_unsent_discard_button,
            actionTarget,
            cancellable = false,
            styleRes = R.style.FeedbackDialogStyle,
            customBody = R.layout.dialog_text_common_body
        )
    }

    fun showFeedbackSendEmptyFormDialog(actionTarget: ActionTarget) {
        showDialogOnce(
            "feedback_send_empty_form",
            R.string.feedback_send_empy_form_dialog_title,
            R.string.feedback_send_empy_form_dialog_text,
            R.string.common_general_positive_dialog_button,
            null,
            actionTarget
        )
    }

    /**
     * The message is two resource strings joined by a blank line, resolved at call time from the
     * resources field, which is why it goes through the text-based builder.
     */
    fun showFeedbackDeactivationDialog(actionTarget: ActionTarget) {
        showDialog(
            "feedback_deactivation",
            R.string.feedback_deactivation_dialog_title,
            resources.getString(R.string.feedback_deactivation_dialog_text_1) + "\n\n" +
                    resources.getString(R.string.feedback_deactivation_dialog_text_2),
            R.string.feedback_deactivation_dialog_positive_button,
            R.string.common_cancel_button,
            actionTarget,
            cancellable = false,
            shouldUpperCase = true,
            styleRes = R.style.FeedbackDialogStyle
        )
    }

    fun showRoomsRemovedDialog(actionTarget: ActionTarget, roomNames: List<String>) {
        // One name is inserted bare. Otherwise each name gets its own line, led by a space, the
        // Char(0x2022) marker and a space, and the text ends with a newline. For ["A", "B"] the
        // result is prefix + "A" + separator + "B" + "\n". An empty list yields only the prefix
        // and postfix.
        val parsedRoomNames = if (roomNames.size == 1)
            roomNames.first()
        else
            roomNames.joinToString(
                separator = "\n ${Char(0x2022)} ",
                prefix = " ${Char(0x2022)} ",
                postfix = "\n"
            )
        // roomNames.size picks the plural form and parsedRoomNames fills its format argument.
        val message = SpannableString(
            resources.getQuantityString(
                R.plurals.rooms_removed_dialog_text, roomNames.size, parsedRoomNames
            )
        ).apply {
            // A ForegroundColorSpan over the whole range, 0 to length, overrides the TextView's
            // own text color.
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(mainActivity, R.color.black)),
                0,
                length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        // Repeated calls are not deduplicated by the "rooms_removed" tag, since showDialog
        // performs no lookup.
        showDialog(
            "rooms_removed",
            R.string.plugin_bag_view_mode_compact_remove_room_dialog_title,
            message,
            R.string.common_general_positive_dialog_button,
            null,
            actionTarget,
            cancellable = false
        )
    }

    fun openStoreListing() =
        mainActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${mainActivity.packageName}")))

    /**
     * Delegates to the activity's navigator with a SupportFlow; the fragment manager is not
     * involved.
     */
    fun openSupport() = mainActivity.navigator.navigateToFlow(FlowCoordinator.Flow.SupportFlow(true))

    /* Private */

    // Skips showing when a dialog with the same tag is already present.
    @Suppress("LongParameterList")
    private fun showDialogOnce(
        tag: String,
        @StringRes titleRes: Int?,
        @StringRes messageRes: Int,
        @StringRes positiveRes: Int,
        @StringRes negativeRes: Int?,
        actionTarget: ActionTarget,
        cancellable: Boolean = true,
        shouldUpperCase: Boolean = false,
        @StyleRes styleRes: Int? = null,
        @LayoutRes customBody: Int? = null
    ) {
        // Committing a fragment transaction after state is saved throws IllegalStateException, so
        // the request is dropped instead, not queued.
        if (dialogFragmentManager.isStateSaved) return
        // A non-null lookup returns from showDialogOnce itself, so an existing fragment with this
        // tag, even one added by another public method, suppresses the new dialog.
        dialogFragmentManager.findFragmentByTag(tag)
            ?.run { return }

        // cancellable goes both to the fragment's isCancelable, which governs back and
        // outside-touch dismissal, and into DialogData.
        ConfirmDialogFragment.newInstance().apply {
            // Strings are looked up inside this lambda with the res it receives, not at call time;
            // absent titleRes and negativeRes become null.
            dataProvider = { res ->
                ConfirmDialogFragment.DialogData(
                    titleRes?.let { res.getString(it) },
                    res.getString(messageRes),
                    res.getString(positiveRes).upperCase(shouldUpperCase),
                    negativeRes?.let { res.getString(it) }?.upperCase(shouldUpperCase),
                    actionTarget,
                    cancellable,
                    styleRes,
                    customBody
                )
            }
        }.apply { isCancelable = cancellable }
            .show(this@CommonDialogs.dialogFragmentManager, tag)
    }

    /**
     * Text-based counterpart of showDialogOnce: the title is required, the message is any
     * CharSequence, and there is no customBody.
     */
    @Suppress("LongParameterList")
    private fun showDialog(
        tag: String,
        @StringRes titleRes: Int,
        message: CharSequence,
        @StringRes positiveRes: Int,
        @StringRes negativeRes: Int?,
        actionTarget: ActionTarget,
        cancellable: Boolean = true,
        shouldUpperCase: Boolean = false,
        @StyleRes styleRes: Int? = null
    ) {
        // This guard is the only precondition here; no tag lookup follows.
        if (dialogFragmentManager.isStateSaved) return
        // cancellable reaches this fragment only as a DialogData field; isCancelable is not set
        // here.
        ConfirmDialogFragment.newInstance().apply {
            // message goes into DialogData as given, so spans set by callers such as
            // showRoomsRemovedDialog are preserved, while title and labels come from res.
            dataProvider = { res ->
                ConfirmDialogFragment.DialogData(
                    res.getString(titleRes),
                    message,
                    res.getString(positiveRes).upperCase(shouldUpperCase),
                    negativeRes?.let { res.getString(it) }?.upperCase(shouldUpperCase),
                    actionTarget,
                    cancellable,
                    styleRes
                )
            }
        }.show(this@CommonDialogs.dialogFragmentManager, tag)
    }

    /**
     * Passes the flag and a default-locale uppercase call to applyIf; locale matters, for example
     * Turkish maps "i" to a dotted capital.
     */
    private fun String.upperCase(shouldUpperCase: Boolean) =
        applyIf(shouldUpperCase) { uppercase(Locale.getDefault()) }

    companion object
}
