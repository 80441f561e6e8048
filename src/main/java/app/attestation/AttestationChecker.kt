/*
 * Runs a device integrity check by confirming Play services is usable, preparing an integrity
 * token provider, requesting a token bound to a random hex nonce and sending that token to the
 * backend for verification. Each step hands off through Task listeners and then a coroutine
 * started in this scope. The backend verdict is mapped to a string resource id, which is delivered
 * to the caller's failure callback on the main thread. Which backend endpoint is used depends on
 * the session state at the moment of the request. Errors along the way are only logged, so the
 * callback fires only for the failing, failure and passing verdicts.
 */
package app.attestation

import android.app.Activity
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.api.BaseResponse
import ch.velsator.boardroom.feature.rootdetection.model.PlayIntegrityRequestJson
import ch.velsator.boardroom.feature.rootdetection.model.PlayIntegrityResponseJson
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.play.core.integrity.StandardIntegrityManager
import com.google.android.play.core.integrity.StandardIntegrityManager.PrepareIntegrityTokenRequest
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenRequest
import app.crypto2.CipherFactory
import app.integrity.PlayIntegrityApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.session.SessionManager
import timber.log.Timber

class AttestationChecker(
    private val activity: Activity,
    private val googleApiAvailability: GoogleApiAvailability,
    private val attestationService: PlayIntegrityApi,
    private val standardIntegrityManager: StandardIntegrityManager,
    private val cipherFactory: CipherFactory,
    private val appLock: SessionManager
) : CoroutineScope {

    /**
     * SupervisorJob keeps one failed attestation coroutine from cancelling the scope, so later
     * launches still run, and launched work defaults to the IO dispatcher.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    fun checkPlayServices(
        onWarnPlayServicesOutdated: (() -> Unit) -> Unit,
        onAttestationFailed: (reason: Int) -> Unit
    ) {
        // The second argument is a minimum Play services version, so a missing or older install
        // yields a code other than SUCCESS.
        val availability = googleApiAvailability.isGooglePlayServicesAvailable(activity, 13000000)
        if (availability == ConnectionResult.SUCCESS) {
            startAttestation(onAttestationFailed)
        } else if (googleApiAvailability.isUserResolvableError(availability)) {
            // The caller receives the resolution step as a lambda and decides when, or whether, to
            // run it.
            onWarnPlayServicesOutdated {
                Timber.e("onWarnPlayServicesOutdated")
                // A null intent means there is nothing to launch. The result comes back to the
                // activity under request code 555, and attestation is not restarted here.
                val intent = googleApiAvailability.getErrorResolutionIntent(activity, availability, null)
                intent?.let {
                    activity.startActivityForResult(it, 555)
                }
            }
        } else {
            // not resolvable, skip attestation
            Timber.w("Skipped attestation because of unresolvable ConnectionResult: $availability")
        }
    }

    private fun startAttestation(onAttestationFailed: (reason: Int) -> Unit) {
        // Create an integrity token provider
        val request = PrepareIntegrityTokenRequest.builder()
            .setCloudProjectNumber(CLOUD_PROJECT_NUMBER)
            .build()
        // prepareIntegrityToken is asynchronous, and the provider is usable only inside the
        // success listener. A prepare failure ends the flow after logging.
        standardIntegrityManager.prepareIntegrityToken(request)
            .addOnSuccessListener { tokenProvider ->
                // Request the integrity token by providing a nonce
                val nonce = generateNonce()
                // The nonce is passed as the request hash, so the returned token is bound to this
                // value.
                val tokenResponse = tokenProvider.request(
                    StandardIntegrityTokenRequest.builder()
                        .setRequestHash(nonce)
                        .build()
                )
                // Task listeners run on the main thread by default, so launch moves the backend
                // call into this scope's IO context.
                tokenResponse.addOnSuccessListener { response ->
                    // Make req to backend with token for decoding
                    launch { requestAttestation(response.token(), onAttestationFailed) }
                }
                // A failed token request is only logged, and the caller is not notified.
                tokenResponse.addOnFailureListener { exception ->
                    // Handle failure
                    Timber.e(exception)
                }
            }
            .addOnFailureListener { exception ->
                // Handle failure
                logSafetyNetError(exception)
            }
    }

    private suspend fun requestAttestation(token: String, onAttestationFailed: (reason: Int) -> Unit) {
        val request = createRequest(token)
        try {
            // The endpoint is chosen at call time: the Ready session state uses
            // verifyCurrentDeviceIntegrity, and any other state uses verifyIntegrity.
            val response = if (isStandardIntegrityEnabled()) attestationService.verifyCurrentDeviceIntegrity(request) else attestationService.verifyIntegrity(request)
            handleResponse(response) { onAttestationFailed(it) }
        } catch (e: Exception) {
            // Network and parsing errors end here, and onAttestationFailed is not called.
            Timber.w(e, "Caught exception during attestation")
        }
    }

    suspend fun handleResponse(response: BaseResponse<*>, onAttestationFailed: (reason: Int) -> Unit) {
        // The status comparison ignores case, so "SUCCESS" is also treated as success.
        if (response.status.equals("success", ignoreCase = true).not()) {
            Timber.e("Android attestation ${response.status} with code ${response.code}, reason: ${response.message}, timestamp: ${response.timestamp}")
        } else {
            // A null payload gives a null status, which is handled below. A non-null payload of
            // another type throws ClassCastException, which the try in requestAttestation catches.
            val integrityStatus = (response.rawResults as PlayIntegrityResponseJson?)?.integrityStatus
            // Only failing, failure and passing produce a reason. Trusted and unknown are just
            // logged, and any other string matches no branch.
            when {
                integrityStatus == null -> {
                    Timber.e("Empty Android attestation result; timestamp: ${response.timestamp}")
                }
                integrityStatus == "failing" -> {
                    Timber.e("Android attestation cts profile match failed")
                    postCallbackOnMain(onAttestationFailed, R.string.security_error_no_device_identity)
                }
                integrityStatus == "failure" -> {
                    Timber.e("Android attestation failed")
                    postCallbackOnMain(onAttestationFailed, R.string.security_error_attestation_failed)
                }
                integrityStatus == "passing" -> {
                    Timber.e("Android attestation not hardware backed; EvaluationType")
                    postCallbackOnMain(onAttestationFailed, R.string.security_error_no_hardware_attestation)
                }
                integrityStatus == "trusted" -> Timber.i("Device verified")
                integrityStatus == "unknown" -> Timber.e("Android attestation result UNKNOWN")
            }
        }
    }

    /**
     * withContext suspends the calling coroutine until the callback has run on Main, where UI code
     * may touch views.
     */
    private suspend fun postCallbackOnMain(callback: (reason: Int) -> Unit, reason: Int) = withContext(Dispatchers.Main) {
        callback(reason)
    }

    private fun createRequest(signedAttestationStatement: String) =
        PlayIntegrityRequestJson(signedAttestationStatement)

    /**
     * Read at each request, so a state change between attestations switches the endpoint.
     */
    private fun isStandardIntegrityEnabled() = appLock.currentState == SessionManager.SessionState.Ready

    private fun generateNonce(): String {
        // Each byte becomes two lowercase hex digits, so 16 bytes give 32 characters. For example,
        // bytes 0x0a and 0xff give "0aff".
        val data = cipherFactory.randomBytes(16)
        return data.joinToString("") { "%02x".format(it) }
    }

    private fun logSafetyNetError(exception: Exception) {
        // An ApiException is logged as a warning, and any other exception is logged as an error.
        if (exception is ApiException) {
            Timber.w(exception, "SafetyNet API Exception")
        } else {
            Timber.e(exception, "SafetyNet Unknown Exception")
        }
    }

    companion object {
        private const val CLOUD_PROJECT_NUMBER = 458204705819
    }
}
