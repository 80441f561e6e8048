/*
 * Emits "topWillDisappear" through the React Native emitter for the given view tag, passing an
 * empty argument map.
 */
package app.events

import com.facebook.react.bridge.Arguments
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter

class WillDisappearEvent(viewId: Int) : Event<WillDisappearEvent>(viewId) {
    override fun getEventName() = "topWillDisappear"

    /**
     * Returns zero for all instances, so they share one coalescing key.
     */
    override fun getCoalescingKey(): Short = 0

    override fun dispatch(rctEventEmitter: RCTEventEmitter) {
        rctEventEmitter.receiveEvent(viewTag, getEventName(), Arguments.createMap())
    }

    companion object {
    }
}
