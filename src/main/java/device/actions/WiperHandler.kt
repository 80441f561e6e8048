/*
 * Wipes the app and returns null, so the Done report carries no upload data.
 */
package device.actions

import app.security.AppWiper

class WiperHandler(private val wiper: AppWiper) : DeviceActionHandler {
    override suspend fun handle(): Any? {
        wiper.wipe(true)
        return null
    }
}
