/*
 * Drives a six-digit PIN unlock screen with optional fingerprint entry. A submitted PIN goes to
 * handlePin, which derives a key, tests it, and hands the outcome to handleTestFailure or
 * handleTestResult. On success, handleTestResult waits for the database flag and the auth state
 * before posting PIN_CONFIRMED to pinLiveData. Meanwhile, init collects the session count of
 * failed attempts and turns it into remaining-attempt values on eventsFlow, or into a data wipe
 * from three up. Biometric availability is observed separately and toggles the pad's fingerprint
 * action.
 */
package ch.velsator.boardroom.feature.encryption

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import app.analytics.EventTracker
import app.auth2.AuthStateManager
import app.biometric.BiometricDelegate
import app.core.base.BaseViewModel
import app.encryption.CertificateFailure
import app.encryption.EncryptionService
import app.pinpad.PinPad2
import app.prefs2.IntPrefDelegate
import app.schedulers.SchedulerProvider
import app.security.AppWiper
import app.state.Either
import app.state.Once
import app.state.mapOutcome
import app.viewmodel.LiveValue
import ch.velsator.boardroom.core.exception.Failure
import app.keystore.LockAppUseCase
import app.keystore.PasswordKeyDeriver
import app.keystore.PasswordManager
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * dbReadyFlag is only awaited, never read, so only its completion matters here.
 */
class PinEntryViewModel(
    repository: EncryptionService,
    private val generateMDK: PasswordKeyDeriver,
    private val testPassword: PasswordManager,
    private val appDataWiper: AppWiper,
    private val promoteMdkAsCorrect: LockAppUseCase,
    private val authStateManager: AuthStateManager,
    val biometricDelegate: BiometricDelegate,
    private val analytics: EventTracker,
    private val dbReadyFlag: Deferred<*>,
    sharedPreferences: SharedPreferences,
    dispatchersProvider: SchedulerProvider,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(dispatchersProvider) {

    /**
     * Stored in the given SharedPreferences through the delegate, so the count outlives this view
     * model.
     */
    private var numberOfUnlocks: Int by IntPrefDelegate(sharedPreferences)

    private val dataFlow = repository.getSession()
    // One-off reads of the count take a flow of their own: the end of a collection unregisters its flow's listener.
    private val attemptsSource = repository

    val pinInput = PinPad2(
        6,
        handlePin = ::handlePin,
    )

    /**
     * With one replayed value and DROP_OLDEST overflow, emit never suspends, and a collector that
     * subscribes late still gets the latest value, whether a number or null.
     */
    private val events = MutableSharedFlow<Int?>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val eventsFlow: Flow<Int?>
        get() = events

    enum class PinEvent {
        PIN_CONFIRMED,
        DEVICE_CLEARED,
    }

    val pinLiveData = LiveValue<Once<PinEvent>>()

    init {
        launch {
            // distinctUntilChanged skips repeated values, and collectLatest cancels an unfinished
            // block when the setting flips.
            biometricDelegate.enabledFlow()
                .distinctUntilChanged()
                .collectLatest { biometricEnabled ->
                    if (biometricEnabled) {
                        pinInput.setOnFingerPrintClick {
                            biometricDelegate.authenticate()
                        }
                        // The prompt opens on its own only when the saved state holds
                        // autoRequestBioAuth as true; a missing key counts as false.
                        if (savedStateHandle.get<Boolean>("autoRequestBioAuth") == true) {
                            biometricDelegate.authenticate()
                        }
                    } else {
                        // When biometrics are off, the pad's indicator is hidden instead of a
                        // click action being set.
                        pinInput.hideIndicator()
                    }
                }
        }

        launch {
            dataFlow.collect {
                handleAttempts(it)
            }
        }
    }

    /**
     * Each call adds one to the persisted count.
     */
    fun incrementUnlocks() {
        numberOfUnlocks += 1
    }

    fun handlePin(pinArray: CharArray) {
        // Fingerprint stays off while the PIN is checked; only the failure path turns it back on.
        pinInput.setFingerprintEnabled(false)
        launch(dispatchers.mainScheduler) {
            val outcome = generateMDK.runBlocking(pinArray)
            val mapped: Either<Failure, PasswordManager.PasswordStatus> = outcome.mapOutcome {
                testPassword.runInDefaultScope()
            }
            // A Failure goes to handleTestFailure and a password status goes to handleTestResult,
            // matching the two sides of the Either.
            mapped.foldSuspend(
                ::handleTestFailure,
                ::handleTestResult
            )
        }
    }

    private fun handleTestFailure(it: Failure) {
        pinInput.clear()
        // Only a CertificateFailure is reported to analytics; every failure still clears the pad
        // and is emitted.
        if (it is CertificateFailure) {
            launch {
                // An empty flow is recorded as -1 attempts.
                val attempts = attemptsSource.getSession().firstOrNull() ?: -1
                analytics.track(EventTracker.Event.PasscodeNotCorrectEvent(attempts))
            }
        }
        pinInput.setFingerprintEnabled(true)
        emitFailure(it)
    }

    private suspend fun handleTestResult(
        any: PasswordManager.PasswordStatus
    ) {
        pinInput.clear()
        // Any status other than VERIFIED is logged and stops here, with no success event,
        // analytics or confirmation.
        if (any != PasswordManager.PasswordStatus.VERIFIED) {
            Timber.e("Wrong state")
            return
        }
        emitSuccess()
        promoteMdkAsCorrect.runAsync()
        launch {
            val attempts = attemptsSource.getSession().firstOrNull() ?: -1
            analytics.track(EventTracker.Event.PasscodeCorrectEvent(attempts))
        }
        // PIN_CONFIRMED is posted only after both the database flag and the auth state have
        // completed; if either never completes, it is never posted.
        dbReadyFlag.await()
        authStateManager.getState().await()
        pinLiveData.setValue(Once(PinEvent.PIN_CONFIRMED))
    }

    // Three or more failed attempts wipe the app data; otherwise the remaining attempts are published.
    private suspend fun handleAttempts(session: Int) {
        // For example, a count of 1 emits 2, a count of 2 emits 1, and 3 or more wipes with no
        // event.
        if (session >= 3) {
            analytics.track(EventTracker.Event.PasscodeErasedContentEvent)
            appDataWiper.wipe(true)
        } else if (session > 0) {
            val attemptsLeft = 3 - session
            events.emit(attemptsLeft)
        } else {
            // A count of zero or below emits null rather than a number.
            events.emit(null)
        }
    }
}
