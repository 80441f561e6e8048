/*
 * Runs a two-step PIN setup, first creating a PIN and then confirming it. The pin pad hands each
 * entered PIN to handlePin, which derives a key, tests the password and sends the outcome to a
 * failure or success handler. A result of CREATED moves the step to CONFIRM_PIN. VERIFIED runs the
 * lock use case, waits for dbReadyFlag and then posts PIN_CREATED. A certificate failure is mapped
 * to a failure that depends on the step, and it sends the flow back to CREATE_PIN.
 */
package ch.velsator.boardroom.feature.encryption

import kotlinx.coroutines.Deferred
import androidx.lifecycle.MutableLiveData
import app.core.base.BaseViewModel
import app.encryption.CertificateFailure
import app.encryption.EncryptionFailure
import app.encryption.SignatureFailure
import app.pinpad.PinPad2
import app.schedulers.SchedulerProvider
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.core.functional.Event
import ch.velsator.boardroom.core.functional.flatMap
import app.keystore.LockAppUseCase
import app.keystore.PasswordKeyDeriver
import ch.velsator.boardroom.feature.encryption.usecases.PinQualityUseCase
import app.keystore.PasswordManager
import kotlinx.coroutines.launch

/**
 * ViewModel for PIN creation and confirmation.
 *
 * Runs the PIN through the encryption use cases and exposes the current step
 * and the outcome back to the UI via LiveData.
 */
class PinSetupViewModel(
    private val generateMDK: PasswordKeyDeriver,
    private val testPassword: PasswordManager,
    private val testPinQuality: PinQualityUseCase,
    private val promoteMdkAsCorrect: LockAppUseCase,
    private val dbReadyFlag: Deferred<*>,
    dispatchersProvider: SchedulerProvider,
) : BaseViewModel(dispatchersProvider) {
    val pinStep: MutableLiveData<PinStep> = MutableLiveData()
    val pinEvents = MutableLiveData<Event<PinEvent>>()
    /**
     * Each complete six-digit entry calls handlePin.
     */
    val loadingState = PinPad2(
        pinLength = 6,
        handlePin = ::handlePin,
    )

    init {
        setPinStep(PinStep.CREATE_PIN)
    }

    /**
     * Processes PIN submission.
     *
     * In [PinStep.CREATE_PIN] the PIN's quality is checked before the MDK is generated;
     * otherwise the MDK is generated straight away. Both paths then test the password.
     */
    fun handlePin(pinArray: CharArray) {
        // Fingerprint input is turned back on only in handleTestFailure.
        loadingState.setFingerprintEnabled(false)
        // The immediate main dispatcher keeps reads of pinStep.value, and the setValue in
        // setPinStep, on the main thread.
        launch(dispatchers.mainScheduler.immediate) {
            // The step picks the chain. A first entry in CREATE_PIN passes the quality check, and
            // after a CREATED result the next entry skips it.
            if (pinStep.value == PinStep.CREATE_PIN) {
                testPinQuality(pinArray)
                    .flatMap { derivedMdk -> generateMDK(derivedMdk) }
                    .flatMap { testPassword() }
                    .foldSuspend(::handleTestFailure, ::handleTestResult)
            } else {
                generateMDK(pinArray)
                    .flatMap { testPassword() }
                    .foldSuspend(::handleTestFailure, ::handleTestResult)
            }
        }
    }

    private fun handleTestFailure(failure: ch.velsator.boardroom.core.exception.Failure) {
        loadingState.clear()
        val mappedFailure = mapFailure(failure)
        // Mapping has to come before the reset because mapFailure reads pinStep. A certificate
        // failure in CONFIRM_PIN would otherwise map to EncryptionFailure instead of
        // SignatureFailure.
        resetStepOnFailure(failure)
        loadingState.setFingerprintEnabled(true)
        emitFailure(mappedFailure)
    }

    private suspend fun handleTestResult(verified: PasswordManager.PasswordStatus) {
        loadingState.clear()
        emitSuccess()
        when (verified) {
            PasswordManager.PasswordStatus.VERIFIED -> {
                promoteMdkAsCorrect.runAsync()
                // PIN_CREATED is posted only after dbReadyFlag completes. If it completed with an
                // exception, await rethrows it.
                dbReadyFlag.await()
                pinEvents.postValue(Event(PinEvent.PIN_CREATED))
            }
            PasswordManager.PasswordStatus.CREATED -> {
                setPinStep(PinStep.CONFIRM_PIN)
            }
            else -> Unit
        }
    }

    private fun mapFailure(failure: ch.velsator.boardroom.core.exception.Failure): ch.velsator.boardroom.core.exception.Failure = when {
        // Certificate failures are matched by equality with INSTANCE. All other failures pass
        // through unchanged.
        pinStep.value == PinStep.CREATE_PIN && failure == CertificateFailure.INSTANCE -> EncryptionFailure.INSTANCE
        pinStep.value == PinStep.CONFIRM_PIN && failure == CertificateFailure.INSTANCE -> SignatureFailure.INSTANCE
        else -> failure
    }

    private fun setPinStep(step: PinStep) {
        pinStep.value = step
    }

    private fun resetStepOnFailure(failure: ch.velsator.boardroom.core.exception.Failure) {
        if (failure is CertificateFailure) {
            setPinStep(PinStep.CREATE_PIN)
        }
    }

    enum class PinStep {
        UNINITIALIZED,
        CONFIRM_PIN,
        CREATE_PIN,
    }

    enum class PinEvent {
        PIN_CREATED,
    }
}
