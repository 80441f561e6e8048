package app.deviceactions;

import kotlin.coroutines.Continuation;
import ch.velsator.boardroom.feature.deviceactions.model.DeviceActionModel;

public abstract class DeviceActions {
    public static final Object execute(DeviceActionApi deviceActionApi, DeviceActionModel deviceActionModel, Continuation continuation) {
        // The model's own URL is the request target. The result is returned as given, suspension
        // marker included.
        return deviceActionApi.updateDeviceAction(deviceActionModel.getUrl(), deviceActionModel, continuation);
    }
}
