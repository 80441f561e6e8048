/*
 * Opens the ambassador screen twice in a 360x640 dp window and compares what is fully drawn. The
 * screen opens once as the full screen and once as the teaser. open() navigates with the teaser
 * flag and idles the looper. It then keeps only views that are shown and whose visible rectangle
 * on screen has their full height. The full screen must draw two switches and no buttons. The
 * teaser must draw no switches and only the join button.
 */
package ch.velsator.boardroom.feature.ambassador

import android.graphics.Rect
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.findNavController
import app.navigation.AmbassadorDirections
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.feature.homeview.MainActivity
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppProcess
import testing.ServerSession
import testing.SignedInApp
import testing.idle
import testing.views

/**
 * The ambassador screen in a phone-size window: its two switches with a size outside the teaser, the join button with its
 * word in their place in the teaser.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w360dp-h640dp", instrumentedPackages = ["ch.velsator.boardroom.feature.ambassador"])
@LazyApplication(LazyLoad.ON)
class AmbassadorScreenTest {

    @Before
    fun newProcess() = AppProcess.reset()

    /**
     * The global action takes isTeaser, so both variants come from the same destination.
     */
    private fun MainActivity.open(isTeaser: Boolean): List<View> {
        findNavController(R.id.mainNavFragmentContainer).navigate(AmbassadorDirections.actionGlobalVelsatorAmbassadorFragment(isTeaser))
        idle()
        // Drawn whole: shown, and not clipped by a parent that has no room for it.
        return window.decorView.views().filter { it.isShown && it.height > 0 && Rect().let { r -> it.getGlobalVisibleRect(r) && r.height() == it.height } }
    }

    @Test
    fun theSwitchesOrTheJoinButtonShow(): Unit = ServerSession().use { session ->
        SignedInApp.open(session) { activity ->
            val options = activity.open(isTeaser = false)
            // Two switches and zero buttons. Any button clipped below the window's height is
            // filtered out by open(), so it does not count here.
            assertEquals(2, options.count { it is SwitchCompat })
            assertEquals(emptyList<String>(), options.filterIsInstance<MaterialButton>().map { it.text.toString() })

            // The first screen is popped so the teaser opens from the same back stack as before.
            activity.findNavController(R.id.mainNavFragmentContainer).popBackStack()
            val teaser = activity.open(isTeaser = true)
            assertEquals(0, teaser.count { it is SwitchCompat })
            // Exactly one fully drawn button, with exactly this text.
            assertEquals(listOf("Join the program"), teaser.filterIsInstance<MaterialButton>().map { it.text.toString() })
        }
    }
}
