/*
 * Drives the meeting list's toolbar menu in a Robolectric process that is reset before each test.
 * The first test builds MainActivity itself under a software key store and enters the main flow.
 * It clicks the toolbar's clickable FrameLayout and reads the popup's ListView adapter to check
 * the menu's order. It then clicks Settings, polls until the nav controller reaches the settings
 * destination, and opens its first row. The second test takes a signed-in activity from
 * SignedInApp and checks where Account and About lead. Every click is followed by idling the main
 * looper before the current destination is read.
 */
package app.main

import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.navdrawer.FlowCoordinator
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.feature.homeview.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppProcess
import testing.ServerSession
import testing.SignedInApp
import testing.SoftwareKeyStore
import testing.awaitThat
import testing.idle
import testing.chooseFromMainMenu

/** The main menu of the meeting list's toolbar (MainMenuPresenter): its items, and Settings opening the settings flow, whose rows open their screens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@LazyApplication(LazyLoad.ON)
class MainMenuTest {

    /** A new process, as in AppStartTest: App initializes WorkManager and the time-zone rules itself. */
    @Before
    fun newProcess() {
        // Runs before every test, so each one starts from the state AppProcess.reset leaves.
        AppProcess.reset()
    }

    /**
     * Path traced: avatar click, a popup with five items in fixed order, Settings, a settings list
     * of four rows, then the Account row.
     */
    @Test
    fun theToolbarMenuOpensTheSettings() = ServerSession().use { session ->
        AppProcess.storeEndpoint(session)

        // The activity is built and ended inside this block, so all of its work runs while the
        // software key store is in place.
        SoftwareKeyStore.use {
            // setup() takes the activity through create, start and resume; use ends the controller
            // when the block exits.
            Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
                val activity = controller.get()
                // Looked up once; its currentDestination is read after each step below.
                val nav = activity.findNavController(R.id.mainNavFragmentContainer)
                // The main flow is entered explicitly, and the looper is idled so the navigation
                // finishes before the fragment tree is searched.
                activity.navigator.navigateToFlow(FlowCoordinator.Flow.MainFlow)
                shadowOf(Looper.getMainLooper()).idle()
                // The meeting list is the primary navigation fragment of the host in
                // mainNavFragmentContainer; each !! fails the test at once if a fragment is
                // missing.
                val meetings = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!.childFragmentManager.primaryNavigationFragment!!
                // Flattens a view tree depth-first, parent before children: a group holding A and
                // B, where B holds C, gives [group, A, B, C]. A view that is not a group gives
                // only itself.
                fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
                // The toolbar's avatar opens the menu.
                all(meetings.requireView()).first { it is FrameLayout && it.hasOnClickListeners() }.performClick()
                // Idled so the popup window exists before Robolectric's latest popup is read.
                shadowOf(Looper.getMainLooper()).idle()

                // The menu's ListView is the first one found in the content view of the popup
                // Robolectric recorded last.
                val list = all(shadowOf(activity.application).latestPopupWindow.contentView).filterIsInstance<ListView>().first()
                // Each adapter entry is cast to MenuItem, so this fails if the popup's adapter
                // holds anything else.
                val items = (0 until list.adapter.count).map { list.adapter.getItem(it) as MenuItem }
                // Exactly these five ids, in this order.
                assertEquals(listOf(R.id.select_account, R.id.show_settings, R.id.select_feedback, R.id.select_about, R.id.select_logout), items.map { it.itemId })
                // The position is looked up rather than fixed; with the order above it is 1.
                val settings = items.indexOfFirst { it.itemId == R.id.show_settings }
                // performItemClick needs a row view, the position and the id; getView with a null
                // convertView builds the row.
                list.performItemClick(list.adapter.getView(settings, null, list), settings, list.adapter.getItemId(settings))
                // Settings opens asynchronously, so each round idles the looper and sleeps 5 ms.
                // It stops at settingsFragment or after 10 seconds, and a timeout then shows up as
                // a wrong destination in the assert.
                val deadline = System.currentTimeMillis() + 10_000
                do {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(5)
                } while (nav.currentDestination!!.id != R.id.settingsFragment && System.currentTimeMillis() < deadline)
                assertEquals(R.id.settingsFragment, nav.currentDestination!!.id)

                // The settings list shows its rows; a row opens its screen.
                val settings2 = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!.childFragmentManager.primaryNavigationFragment!!
                // The settings fragment is fetched anew because the primary navigation fragment
                // has changed. Only the RecyclerView's attached children count as rows.
                val rows = all(settings2.requireView()).filterIsInstance<RecyclerView>().single().let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
                // Each row's title is its first TextView in depth-first order.
                assertEquals(listOf("Account", "Notifications", "Appearance", "About"), rows.map { (all(it).first { v -> v is TextView } as TextView).text.toString() })
                // Row 0 is Account; a single idle is enough for its destination, with no polling.
                rows[0].performClick()
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(R.id.accountFragment, nav.currentDestination!!.id)
            }
        }
    }

    /**
     * Uses the shared signed-in set-up; chooseFromMainMenu picks a menu item by its id.
     */
    @Test
    fun accountOpensTheAccountScreenAndAboutTheSettingsWithTheVersion() = ServerSession().use { session ->
        SignedInApp.open(session) { activity ->
            val nav = activity.findNavController(R.id.mainNavFragmentContainer)
            activity.chooseFromMainMenu(R.id.select_account)
            awaitThat("the account screen shows") { nav.currentDestination!!.id == R.id.accountFragment }

            // Back to the main flow so the toolbar menu can be reached again for the second
            // choice.
            activity.navigator.navigateToFlow(FlowCoordinator.Flow.MainFlow)
            idle()
            activity.chooseFromMainMenu(R.id.select_about)
            // About leads to the settings destination rather than a screen of its own.
            awaitThat("the settings show") { nav.currentDestination!!.id == R.id.settingsFragment }
        }
    }
}
