/*
 * Routes support-panel actions to navigation and to launchers for calls, web pages and emails. The
 * NavController and each launcher are obtained through Lazy only when their action runs, so
 * building the handler does not build them.
 */
package providers

import android.app.Activity
import dagger.Lazy
import app.intents.CustomTabLauncher
import app.intents.DialerLauncher
import app.intents.EmailLauncher
import intents.LogSenderFactory
import app.navdrawer.FileViewerNavigation
import androidx.navigation.NavController
import app.supportpanel.SupportPanelFragmentDirections
import java.lang.ref.WeakReference

class SupportActionHandler(
    private val navController: Lazy<NavController>,
    private val makeSupportCallAction: Lazy<DialerLauncher>,
    private val sendOpenWebPage: Lazy<CustomTabLauncher>,
    private val sendSupportEmailAction: Lazy<EmailLauncher>,
    private val sendLogsEmailActionFactory: LogSenderFactory
) : FileViewerNavigation {
    override fun navigate(action: FileViewerNavigation.FileViewerNavigationAction) {
        // Only the Back action pops the back stack; any other navigation action does nothing.
        if (action == FileViewerNavigation.FileViewerNavigationAction.Back) navController.get().popBackStack()
    }

    fun openChatFragment() {
        val action = SupportPanelFragmentDirections.actionOpenPanel()
        navController.get().navigate(action)
    }

    fun openWebPage(address: String) = sendOpenWebPage.get().openUrl(address)

    fun callSupport() = makeSupportCallAction.get().callPhone()
    suspend fun sendLogs(reference: WeakReference<Activity>?) {
        // The call suspends until the sender's sendLogs returns, and only then is navigateBack
        // called.
        val sender = sendLogsEmailActionFactory.create(reference)
        sender.sendLogs()
        navigateBack()
    }

    fun sendSupportEmail() = sendSupportEmailAction.get().sendEmail()
}
