/*
 * Walks a new user's set-up in MainActivity by taps, with native graphics so Compose semantics can
 * be read. signInAndOnboard turns animations off and gives AppAuth's service an installed browser
 * through reflection. It taps the login, answers the browser activity, waits for the onboarding
 * and taps done. The tests then go on through fingerprint, PIN and set-up completed to the
 * meetings, or open fingerprint enrolment. Compose controls are tapped through their OnClick
 * semantics action, classic views through performClick, and every tap is followed by idling.
 */
package app.onboarding

import android.animation.ValueAnimator
import android.app.Activity
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.findNavController
import app.auth.AuthController
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.feature.homeview.MainActivity
import net.openid.appauth.AuthorizationService
import net.openid.appauth.browser.AnyBrowserMatcher
import net.openid.appauth.browser.BrowserSelector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppProcess
import testing.ServerSession
import testing.SignedInApp
import testing.SoftwareKeyStore
import testing.awaitThat
import testing.browser
import testing.idle
import testing.installBrowser
import testing.texts
import testing.views

/** A new user's set-up from the app's start by taps alone: sign-in, onboarding, fingerprint, PIN, set-up completed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["app.onboarding"])
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SetupFlowTest {

    @Before
    fun newProcess() = AppProcess.reset()

    /**
     * Collects every semantics node of each Compose root found in the view tree.
     */
    private fun nodes(root: View): List<SemanticsNode> =
        root.views().filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    /**
     * Depth-first, each node before its children.
     */
    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
    /**
     * Joins a node's text parts with ", "; a node without text gives an empty string.
     */
    private fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.joinToString() ?: ""

    /** The compose control that shows [label], tapped. */
    private fun tap(activity: Activity, label: String) {
        // Only a node showing exactly the label with an OnClick action qualifies. The first in
        // tree order is invoked, and the call throws if none matches.
        nodes(activity.window.decorView).first { text(it) == label && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** The view that shows [label] (it has a size), tapped. */
    private fun click(activity: Activity, label: String) {
        // Only a shown TextView with exactly the label; the size check below fails if it was never
        // laid out.
        val view = activity.window.decorView.views().first { it is TextView && it.text.toString() == label && it.isShown }
        assertTrue("$label has a size", view.width > 0 && view.height > 0)
        view.performClick()
        idle()
    }

    /** From the start to the screen after the onboarding: sign-in through the stand-in's form, the onboarding's word tapped. */
    private fun signInAndOnboard(session: ServerSession, test: (MainActivity) -> Unit) {
        AppProcess.storeEndpoint(session)
        SoftwareKeyStore.use {
            // Robolectric's device has no browser: AppAuth's service (made as App starts) is given the one installed here.
            val context = RuntimeEnvironment.getApplication()
            // Animations off, as on a test device: the sign-in's progress would otherwise draw frames without end.
            Settings.Global.putFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
            // ValueAnimator's static scale is set to 0 through reflection as well as the global
            // setting.
            ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, 0f)
            installBrowser(context)
            // The auth controller from the app's graph holds the AuthorizationService. Its field
            // is found by type, made accessible and read.
            val login = SignedInApp.graph("authControllerProvider")!!
            val service = login.javaClass.declaredFields.first { it.type == AuthorizationService::class.java }.apply { isAccessible = true }.get(login)
            // mBrowser is replaced with the browser the selector now finds, so the login can start
            // an activity.
            AuthorizationService::class.java.getDeclaredField("mBrowser").apply { isAccessible = true }
                .set(service, BrowserSelector.select(context, AnyBrowserMatcher.INSTANCE))
            Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
                val activity = controller.get()
                val nav = activity.findNavController(R.id.mainNavFragmentContainer)
                // Idled so the first screen's Compose tree exists before the login is tapped.
                idle()
                tap(activity, activity.getString(R.string.login))
                // The login starts an activity for result. Its intent is answered with RESULT_OK
                // and the response browser builds for that request.
                val started = shadowOf(activity).nextStartedActivityForResult
                shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, browser(AuthController.AuthRequest(started.intent)))
                awaitThat("the onboarding shows") { nav.currentDestination!!.id == R.id.onboarding2 }
                // onboarding_done is a classic view, so it is clicked rather than tapped.
                click(activity, activity.getString(R.string.onboarding_done))
                // The test gets the activity at the screen after the onboarding, still inside the
                // key store block.
                test(activity)
            }
        }
    }

    @Test
    fun onboardingLeadsThroughThePinAndSetUpCompletedToTheMeetings() = ServerSession().use { session ->
        signInAndOnboard(session) { activity ->
            val nav = activity.findNavController(R.id.mainNavFragmentContainer)
            // progress is the fingerprint set-up's destination id.
            awaitThat("the fingerprint set-up shows") { nav.currentDestination!!.id == R.id.progress }
            click(activity, activity.getString(R.string.fingerprint_not_now))
            awaitThat("the PIN set-up shows") { nav.currentDestination!!.id == R.id.passwordEntry }
            "359172".forEach { tap(activity, it.toString()) }
            awaitThat("the PIN is asked again") { nodes(activity.window.decorView).any { text(it) == activity.getString(R.string.confirm_pin) } }
            "359172".forEach { tap(activity, it.toString()) }
            awaitThat("set-up completed shows") { nav.currentDestination!!.id == R.id.setupCompleted }
            assertTrue(activity.window.decorView.texts().contains(activity.getString(R.string.need_help)))
            click(activity, activity.getString(R.string.setup_finished_subtitle))
            // The meetings count as shown once the destination has left settings_init_flow and is
            // no longer setupCompleted.
            awaitThat("the meetings show") { nav.currentDestination!!.parent?.id != R.id.settings_init_flow && nav.currentDestination!!.id != R.id.setupCompleted }
        }
    }

    @Test
    fun theFingerprintSetUpOffersEnrolment() = ServerSession().use { session ->
        signInAndOnboard(session) { activity ->
            val nav = activity.findNavController(R.id.mainNavFragmentContainer)
            awaitThat("the fingerprint set-up shows") { nav.currentDestination!!.id == R.id.progress }
            // Taken before the click, so its child fragments can be searched for the prompt.
            val screen = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!.childFragmentManager.primaryNavigationFragment!!
            click(activity, activity.getString(R.string.fingerprint_dialog_title_enroll))
            // The biometric prompt is found by class name among the screen's child fragments.
            awaitThat("the device's fingerprint prompt shows") { screen.childFragmentManager.fragments.any { it.javaClass.simpleName == "BiometricFragment" } }
            // Navigation stays at the fingerprint destination while the prompt shows.
            assertEquals(R.id.progress, nav.currentDestination!!.id)
        }
    }
}
