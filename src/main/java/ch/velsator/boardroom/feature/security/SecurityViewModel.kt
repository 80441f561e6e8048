/*
 * Holds the security screen's fingerprint toggle item and turns toggle changes into actions.
 * Turning it on is not done here: the view model emits a SwitchOff request for the fragment to
 * resolve. Turning it off disables fingerprint directly.
 */
package ch.velsator.boardroom.feature.security

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.biometric.BiometricAvailability
import app.core.base.BaseViewModel
import app.fingerprint.FingerprintData
import app.list.decor.DataListItem
import app.list.decor.KeyFactory
import app.schedulers.SchedulerProvider
import ch.velsator.boardroom.R

class SecurityViewModel(
    private val biometric: BiometricAvailability,
    dispatchersProvider: SchedulerProvider
) : BaseViewModel(dispatchersProvider) {

    private val switchOffRequestsData = MutableLiveData<SecurityState>()
    /**
     * The list is built at construction and rebuilt only to turn the switch back off, so it always
     * has exactly one item.
     */
    private val itemsData = MutableLiveData(listOf(buildItems()))

    val items: LiveData<List<DataListItem>>
        get() = itemsData

    val switchOffRequests: LiveData<SecurityState>
        get() = switchOffRequestsData

    /**
     * Readiness is read at call time, so each rebuild reflects the current state. The SwitchOff
     * callback calls this again instead of reusing the old item.
     */
    private fun buildItems(): DataListItem {
        return KeyFactory.withData(
            FingerprintData(biometric.isFingerprintReady()) { enable ->
                if (enable) {
                    switchOffRequestsData.value = SecurityState.SwitchOff { itemsData.value = listOf(buildItems()) }
                } else {
                    biometric.disableFingerprint()
                }
            }, R.layout.item_security_fingerprint
        )
    }
}
