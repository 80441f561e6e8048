/*
 * A view model with one action, which calls AppWiper.wipe with false.
 */
package app.wipe

import app.core.base.BaseViewModel
import app.security.AppWiper

class WipeController(
    private val wiper: AppWiper,
) : BaseViewModel() {

    fun wipe() {
        wiper.wipe(false)
    }
}
