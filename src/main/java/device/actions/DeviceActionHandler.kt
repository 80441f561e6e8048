package device.actions

/**
 * Performs one kind of device action; the result is sent back as the Done action's upload data.
 */
interface DeviceActionHandler {
    suspend fun handle(): Any?
}
