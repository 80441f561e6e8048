/*
 * Exposes a view-model action that calls the app wiper's wipe with false.
 */
package app.wiper

import app.core.base.BaseViewModel
import app.security.AppWiper

class WiperController(
    private val wiper: AppWiper
) : BaseViewModel() {

    fun resetWiper() {
        wiper.wipe(false)
    }
}
