/*
 * Reports the device's push token, notification public key PEM, key algorithm name and system name
 * to the auth API once the readiness flow emits READY. An atomic flag marks a send in flight, so
 * overlapping sendDeviceInfo calls are dropped, not queued. The work runs on the computation
 * scheduler, and an Exception while building or sending the payload is logged, not thrown.
 */
package app.devicesetup

import app.auth.ReadinessFlow
import app.auth.ReadinessState
import app.auth.api.AuthApi
import app.crypto.NotificationCrypto
import app.schedulers.SchedulerProvider
import app.system.SystemInformation
import ch.velsator.boardroom.feature.auth.api.models.CurrentDevice
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import notification.fcm.TokenRepository
import timber.log.Timber

class DeviceInfoSender(
    private val systemInformation: SystemInformation,
    private val authService: AuthApi,
    private val notificationCryptography: NotificationCrypto,
    private val deviceReady: ReadinessFlow,
    private val dispatchersProvider: SchedulerProvider,
) : CoroutineScope {

    private val sending: AtomicBoolean = AtomicBoolean()
    /**
     * This is a getter, so every launch gets a fresh SupervisorJob and the launched sends share no
     * parent job.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + dispatchersProvider.computationScheduler

    /**
     * With no token given, the payload falls back to TokenRepository.fetchTokenSafely().
     */
    fun sendDeviceInfo(token: String? = null) {
        // Only the caller that flips the flag from false to true proceeds; any other caller
        // returns at once, even if it passes a different token.
        if (!sending.compareAndSet(false, true)) return
        launch {
            awaitDeviceReady(deviceReady.readiness)
            try {
                val deviceInfo = CurrentDevice(
                    token ?: TokenRepository.fetchTokenSafely(),
                    notificationCryptography.getPublicKeyPem(),
                    notificationCryptography.getAlgorithmName(),
                    systemInformation.getName(),
                )
                authService.updateCurrentDevice(deviceInfo)
            } catch (exception: Exception) {
                Timber.e(exception, "Problem during sending device info")
            }
            // Placed after the try/catch so the flag clears both after a successful update and
            // after a logged failure.
            sending.set(false)
        }
    }

    // Suspends until the device reports the READY state.
    private suspend fun awaitDeviceReady(states: Flow<ReadinessState>) =
        states.first { it == ReadinessState.READY }
}
