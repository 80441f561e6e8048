package app.deviceactions

import ch.velsator.boardroom.feature.deviceactions.model.DeviceActionModel

object DeviceActions {
    // The model's own URL is the request target. The response is returned as given.
    suspend fun execute(deviceActionApi: DeviceActionApi, deviceActionModel: DeviceActionModel) =
        deviceActionApi.updateDeviceAction(deviceActionModel.url, deviceActionModel)
}
