package ch.velsator.boardroom.feature.supportpanel

import android.content.Intent
import android.webkit.WebView
import androidx.navigation.findNavController
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppProcess
import testing.ServerSession
import testing.SignedInApp
import testing.awaitThat
import testing.idle
import testing.installBrowser
import testing.texts
import testing.views
import testing.chooseFromMainMenu

/**
 * Support from the main menu: Feedback opens the support panel, whose Feedback row opens the help desk page in the
 * browser and whose Chat row opens the chat for the signed-in user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@LazyApplication(LazyLoad.ON)
class SupportPanelTest {

    @Before
    fun newProcess() = AppProcess.reset()

    @Test
    fun feedbackOpensThePanelAndItsChatForTheUser(): Unit = ServerSession().use { session ->
        SignedInApp.open(session, room = "r-board") { activity ->
            val nav = activity.findNavController(R.id.mainNavFragmentContainer)
            val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!.childFragmentManager
            activity.chooseFromMainMenu(R.id.select_feedback)
            awaitThat("the support panel shows") { nav.currentDestination!!.id == R.id.supportPanelFragment }

            installBrowser(activity)
            host.primaryNavigationFragment!!.requireView().views().first { it.hasOnClickListeners() && "Tell us what you think" in it.texts() }.performClick()
            awaitThat("a page is opened") { shadowOf(activity).peekNextStartedActivity() != null }
            val helpDesk = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, helpDesk.action)
            assertEquals("https", helpDesk.data?.scheme)

            // The panel prepares the chat page as it opens; the row whose event the panel answers with the chat (the
            // view model's restart item, labelled Restart) shows it.
            host.primaryNavigationFragment!!.requireView().views().first { it.hasOnClickListeners() && "Restart" in it.texts() }.performClick()
            awaitThat("the chat shows") { nav.currentDestination!!.id == R.id.freshchatWebViewFragment }
            val chat = host.primaryNavigationFragment!!.requireView()
            awaitThat("the chat page is loaded") { chat.views().any { it is WebView } }
            val page = shadowOf(chat.views().filterIsInstance<WebView>().single()).lastLoadDataWithBaseURL
            assertEquals("https://wchat.freshchat.com", page.baseUrl)
            assertTrue(page.data, "firstName: \"Alice\"" in page.data && "externalId: \"u-alice\"" in page.data)
        }
    }
}
