/*
 * Emits a React Native "topDismissed" event for the given view tag with a one-entry payload.
 */
package app.events

import com.facebook.react.bridge.Arguments
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter

class DismissedEvent(viewId: Int) : Event<DismissedEvent>(viewId) {
    override fun getEventName() = "topDismissed"

    override fun getCoalescingKey(): Short = 0

    override fun dispatch(rctEventEmitter: RCTEventEmitter) {
        val params = Arguments.createMap()
        // dismissCount is fixed at 1 for every dispatch, since the constructor takes no count.
        params.putInt("dismissCount", 1)
        rctEventEmitter.receiveEvent(viewTag, getEventName(), params)
    }

    companion object {
    }
}
