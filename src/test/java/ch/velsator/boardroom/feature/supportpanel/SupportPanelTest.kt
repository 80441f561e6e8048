/*
 * Drives the support panel through the whole app against a ServerSession, signed in with room
 * r-board open, and reaches the panel from the main menu's feedback entry. The first test follows
 * the Feedback row to a browser view intent and then opens the chat, checking that the chat page
 * names the signed-in user. The second test first stores a name containing quotes, a backslash and
 * markup on the server, then checks that the chat page carries the name back as the same text.
 * Both tests use openChat, which taps the panel's Restart row and returns the shadow's record of
 * the page the WebView loaded. jsString reads one string field out of that page.
 */
package ch.velsator.boardroom.feature.supportpanel

import android.content.Intent
import android.webkit.WebView
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.sync.api.models.UserProfileJson
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowWebView
import sync.api.service.BoardroomService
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
            // This is the main nav host's child fragment manager; its primary navigation fragment
            // is the screen currently shown, so it is read again after each navigation.
            val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!.childFragmentManager
            activity.chooseFromMainMenu(R.id.select_feedback)
            // Choosing from the menu navigates asynchronously, so the destination is waited for
            // rather than asserted at once.
            awaitThat("the support panel shows") { nav.currentDestination!!.id == R.id.supportPanelFragment }

            // A browser is installed before the tap, so the view intent that the row fires can
            // resolve to an activity.
            installBrowser(activity)
            // This takes the first clickable view whose texts include the Feedback row's line;
            // first() throws if no such row is shown.
            host.primaryNavigationFragment!!.requireView().views().first { it.hasOnClickListeners() && "Tell us what you think" in it.texts() }.performClick()
            awaitThat("a page is opened") { shadowOf(activity).peekNextStartedActivity() != null }
            // nextStartedActivity removes the intent from the shadow's queue, whereas
            // peekNextStartedActivity above leaves it there.
            val helpDesk = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, helpDesk.action)
            // Only the action and the https scheme are checked, not the full address.
            assertEquals("https", helpDesk.data?.scheme)

            val page = openChat(nav, host)
            // The page is loaded with loadDataWithBaseURL under the chat service's base URL. Its
            // script must set firstName and externalId from the server's user u-alice.
            assertEquals("https://wchat.freshchat.com", page.baseUrl)
            assertTrue(page.data, "firstName: \"Alice\"" in page.data && "externalId: \"u-alice\"" in page.data)
        }
    }

    @Test
    fun chatPageKeepsQuotesAndMarkupInTheNameAsText(): Unit = ServerSession().use { session ->
        val first = "Al \"Ally\" <b>"
        // first holds quotes and an opening tag. last holds an apostrophe, a backslash and a
        // closing script tag: the characters that would break out of a JavaScript string or out of
        // the script block.
        val last = "O'Neil\\</script>"
        // The profile is changed on the server through the app's own service before the app is
        // opened, so the chat page is built from this name.
        runBlocking { session.retrofit.create(BoardroomService::class.java).updateUserProfile(UserProfileJson(first, last, null)) }
        SignedInApp.open(session, room = "r-board") { activity ->
            val nav = activity.findNavController(R.id.mainNavFragmentContainer)
            val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!.childFragmentManager
            activity.chooseFromMainMenu(R.id.select_feedback)
            awaitThat("the support panel shows") { nav.currentDestination!!.id == R.id.supportPanelFragment }

            val page = openChat(nav, host).data
            // Read back with JavaScript's escape rules, both literals must give the stored names
            // unchanged.
            assertEquals(first to last, jsString(page, "firstName") to jsString(page, "lastName"))
            // The page must contain exactly two closing script tags. If the last name's
            // "</script>" were written raw, it would add a third and end a script block early. The
            // whole page serves as the failure message.
            assertEquals(page, 2, Regex("</script>").findAll(page).count())
        }
    }

    /**
     * The panel prepares the chat page as it opens; the row whose event the panel answers with the chat (the view
     * model's restart item, labelled Restart) shows it. Returns the page the chat's WebView loaded.
     */
    private fun openChat(nav: NavController, host: FragmentManager): ShadowWebView.LoadDataWithBaseURL {
        // first() takes the first clickable view showing Restart, and throws if the panel shows
        // none.
        host.primaryNavigationFragment!!.requireView().views().first { it.hasOnClickListeners() && "Restart" in it.texts() }.performClick()
        awaitThat("the chat shows") { nav.currentDestination!!.id == R.id.freshchatWebViewFragment }
        // The screen is read again after navigating: the primary navigation fragment is now the
        // chat screen, not the panel.
        val chat = host.primaryNavigationFragment!!.requireView()
        // The WebView can appear after the destination changes, so it is waited for separately.
        awaitThat("the chat page is loaded") { chat.views().any { it is WebView } }
        // lastLoadDataWithBaseURL records only the latest loadDataWithBaseURL call. single() fails
        // if the chat shows more than one WebView.
        return shadowOf(chat.views().filterIsInstance<WebView>().single()).lastLoadDataWithBaseURL
    }

    /** The value of the page's `field: "..."` string literal, its escapes read as JavaScript reads them. */
    private fun jsString(page: String, field: String): String? =
        Regex("""$field: "((?:[^"\\]|\\.)*)"""").find(page)?.groupValues?.get(1)
            ?.replace(Regex("""\\u([0-9a-fA-F]{4})|\\(.)""")) { m ->
                if (m.groupValues[1].isNotEmpty()) m.groupValues[1].toInt(16).toChar().toString() else m.groupValues[2]
            }
}
