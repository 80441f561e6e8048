/*
 * Feeds AttestationChecker.handleResponse one parsed server response per integrity verdict and
 * collects the string resources it reports as reasons to block. Each verdict goes into the same
 * success envelope and is parsed with the app's Moshi into
 * BaseResponse<PlayIntegrityResponseJson>. The expected list has three entries, while five
 * verdicts are sent, so "trusted" and "unknown" must add nothing.
 */
package app.attestation

import android.app.Activity
import app.crypto2.CipherFactory
import app.integrity.PlayIntegrityApi
import app.schedulers.DefaultSchedulerProvider
import app.security.MdkStorage
import app.session.SessionManager
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.api.BaseResponse
import ch.velsator.boardroom.feature.rootdetection.model.PlayIntegrityResponseJson
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import testing.ServerSession
import testing.awaitWithMainLooper

/** The server's verdict on the device's integrity token decides whether the app blocks the device. */
@RunWith(RobolectricTestRunner::class)
class AttestationCheckerTest {

    @Test
    fun blocksOnEveryVerdictButTrustedAndUnknown() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Retrofit needs a base URL to build the API; the test passes parsed responses straight to
        // handleResponse instead of fetching them through this client.
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:1/").build().create(PlayIntegrityApi::class.java)
        val checker = AttestationChecker(activity, GoogleApiAvailability.getInstance(), api,
            IntegrityManagerFactory.createStandard(activity), CipherFactory(), SessionManager(MdkStorage(), DefaultSchedulerProvider.INSTANCE))
        val adapter: JsonAdapter<BaseResponse<PlayIntegrityResponseJson>> = ServerSession.appMoshi()
            .adapter(Types.newParameterizedType(BaseResponse::class.java, PlayIntegrityResponseJson::class.java))
        val reasons = mutableListOf<Int>()

        for (verdict in listOf("failing", "failure", "passing", "trusted", "unknown")) {
            val response = adapter.fromJson("""{"status":"success","code":"ok","description":"","results":{"integrity_token_status":"$verdict"}}""")!!
            // Every reason passed to the callback is appended, so the collected list keeps the
            // order of the verdicts in the loop.
            awaitWithMainLooper { checker.handleResponse(response) { reasons += it } }
        }

        assertEquals(listOf(R.string.security_error_no_device_identity, R.string.security_error_attestation_failed,
            R.string.security_error_no_hardware_attestation), reasons)
    }
}
