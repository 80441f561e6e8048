/*
 * Checks the security screen's fingerprint switch against a real BiometricAvailability, which sits
 * over private shared preferences and Robolectric's shadowed BiometricManager. Fingerprint is
 * enabled before SecurityViewModel is built. The switch lambda then reads the model's single item
 * again on each call, so every check sees the item the model posted last. Turning the switch off
 * acts on the availability at once. Turning it on posts a SecurityState.SwitchOff request, and the
 * test answers that request itself.
 */
package ch.velsator.boardroom.feature.security

import android.content.Context
import android.hardware.biometrics.BiometricManager
import app.biometric.BiometricAvailability
import app.fingerprint.FingerprintData
import app.schedulers.DefaultSchedulerProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/** The security screen's fingerprint switch. */
@RunWith(RobolectricTestRunner::class)
class SecurityViewModelTest {

    @Test
    fun switchTurnsFingerprintOffAtOnceAndAsksTheScreenToTurnItOn() {
        val context = RuntimeEnvironment.getApplication()
        // The shadow reports a strong biometric authenticator that can authenticate, so
        // BiometricAvailability finds fingerprint possible in the sandbox.
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).apply {
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            setCanAuthenticate(true)
        }
        val biometric = BiometricAvailability(context.getSharedPreferences("biometric", Context.MODE_PRIVATE), context)
        // This runs before the model exists, so the model's first item already reports fingerprint
        // as enabled.
        biometric.enableFingerprint()
        val model = SecurityViewModel(biometric, DefaultSchedulerProvider.INSTANCE)
        val switch = { model.items.value!!.single().data as FingerprintData }

        assertTrue(switch().isFingerprintAlreadyEnabled)
        switch().onFingerprintSwitch(false)
        // This checks the availability itself rather than the item: switching off reaches it
        // directly.
        assertFalse(biometric.isFingerprintReady())

        // After switching on, the test invokes the posted SwitchOff request's switchOff, and the
        // item then reports fingerprint as not enabled.
        switch().onFingerprintSwitch(true)
        (model.switchOffRequests.value as SecurityState.SwitchOff).switchOff()
        assertFalse(switch().isFingerprintAlreadyEnabled)
    }
}
