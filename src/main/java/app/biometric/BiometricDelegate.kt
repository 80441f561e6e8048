package app.biometric

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Links the PIN entry view model to its fragment: tells whether fingerprint unlock is on, and
 * hands each unlock request to the fragment, which shows the biometric prompt.
 */
class BiometricDelegate(private val biometric: BiometricAvailability) {

    private val requests = MutableLiveData<Unit>()

    // Read once per collection; enabling or disabling happens on other screens.
    fun enabledFlow(): Flow<Boolean> = flow { emit(biometric.isFingerprintReady()) }

    fun authenticate() {
        requests.value = Unit
    }

    fun unlockRequests(): LiveData<Unit> = requests
}
