/*
 * Runs one device action end to end: it checks that a handler is registered for the action's type,
 * reports the action to the service as Received, runs the handler, then reports it as Done with
 * the handler's result attached as upload data. Both reports send a copy of the model through
 * DeviceActions.execute and only log when the returned model's state is not the one sent; nothing
 * is retried or thrown.
 */
package device.actions

import app.deviceactions.DeviceActionApi
import app.deviceactions.DeviceActions
import ch.velsator.boardroom.feature.deviceactions.model.DataActionState
import ch.velsator.boardroom.feature.deviceactions.model.DeviceActionModel
import ch.velsator.boardroom.feature.deviceactions.model.DeviceActionType
import timber.log.Timber

class DeviceActionExecutor(
    private val service: DeviceActionApi,
    private val handlers: Map<DeviceActionType, @JvmSuppressWildcards DeviceActionHandler>
) {

    suspend fun execute(model: DeviceActionModel) {
        if (!hasHandler(model)) {
            Timber.e("can't perform action ${model.type}, no handler found!!!!!")
            return
        }
        postReceivedAction(model)
        // The handler result must be a String or null; any other type throws ClassCastException
        // here, so the Done report is never posted.
        val data = dispatchToHandler(model) as String?
        postDoneAction(model, data)
    }

    private suspend fun dispatchToHandler(model: DeviceActionModel): Any? {
        return handlers[model.type]?.handle()
    }

    private fun hasHandler(model: DeviceActionModel): Boolean {
        return handlers.containsKey(model.type)
    }

    private suspend fun postDoneAction(model: DeviceActionModel, data: String?) {
        val actionResult =
            DeviceActions.execute(service, model.copy(state = DataActionState.Done, uploadData = data))
        val doneAction = actionResult.rawResults as DeviceActionModel?
        if (doneAction?.state != DataActionState.Done) {
            Timber.e("incorrect state of device action after posting done action")
            return
        }
    }

    private suspend fun postReceivedAction(model: DeviceActionModel) {
        val actionResult =
            DeviceActions.execute(service, model.copy(state = DataActionState.Received))
        val receivedAction = actionResult.rawResults as DeviceActionModel?
        if (receivedAction?.state != DataActionState.Received) {
            Timber.e("incorrect state of device action after received action, state: ${receivedAction?.state}")
            return
        }
    }

}
