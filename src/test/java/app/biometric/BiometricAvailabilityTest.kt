/*
 * Exercises BiometricAvailability against Robolectric's shadow BiometricManager, set to strong
 * biometrics. Fingerprint unlock is ready only after enableFingerprint and only while the device
 * can authenticate. Once the device reports it cannot, the opt-in stays off even when
 * authentication becomes possible again.
 */
package app.biometric

import android.content.Context
import android.hardware.biometrics.BiometricManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/** Unlocking with a fingerprint: the user's opt-in together with the device's enrolled biometrics. */
@RunWith(RobolectricTestRunner::class)
class BiometricAvailabilityTest {

    @Test
    fun fingerprintUnlockNeedsTheOptInAndIsDroppedWhenTheDeviceLosesIt() {
        val context = RuntimeEnvironment.getApplication()
        val device = Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java))
        device.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        device.setCanAuthenticate(true)
        val biometric = BiometricAvailability(context.getSharedPreferences("biometric", Context.MODE_PRIVATE), context)

        // The shadow can already authenticate, but without the stored opt-in the answer is false.
        assertFalse(biometric.isFingerprintReady())
        biometric.enableFingerprint()
        assertTrue(biometric.isFingerprintReady())

        device.setCanAuthenticate(false)
        assertFalse(biometric.isFingerprintReady())
        device.setCanAuthenticate(true)
        // Restoring the device is not enough: readiness stays false until the user enables the
        // fingerprint again.
        assertFalse(biometric.isFingerprintReady())
    }
}
