/*
 * Checks that LoggedInChecker reports a sign-in only for the endpoint that was current when
 * AppSessionStore recorded USER_LOGGED. EndpointStore and AppSessionStore share one preferences
 * file, so switching to PROD hides the sign-in and switching back to DYNAMIC_HOST restores it
 * without a new sign-in.
 */
package app.auth

import android.content.Context
import app.auth.status.AuthStatus
import app.settings.storage.AppSessionStore
import app.settings.storage.EndpointStore
import ch.velsator.boardroom.core.endpoint.Endpoint
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Being signed in belongs to the server chosen in the settings. */
@RunWith(RobolectricTestRunner::class)
class LoggedInCheckerTest {

    @Test
    fun signInHoldsForTheServerItWasMadeOn() = runBlocking {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE)
        val endpoints = EndpointStore(prefs)
        val sessions = AppSessionStore(prefs, endpoints)
        val checker = LoggedInChecker(sessions)
        endpoints.setEndpoint(Endpoint.DYNAMIC_HOST)

        // Nothing has been recorded for DYNAMIC_HOST yet, so the check starts false.
        assertFalse(checker.isUserLoggedIn())
        sessions.fetchData(AuthStatus.USER_LOGGED)
        assertTrue(checker.isUserLoggedIn())

        endpoints.setEndpoint(Endpoint.PROD)
        assertFalse(checker.isUserLoggedIn())
        endpoints.setEndpoint(Endpoint.DYNAMIC_HOST)
        assertTrue(checker.isUserLoggedIn())
    }
}
