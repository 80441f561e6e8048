/*
 * Emits "topFinishTransitioning" for the given view tag through the React Native event emitter,
 * with an empty argument map and a zero coalescing key.
 */
package app.events

import com.facebook.react.bridge.Arguments
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter

class FinishTransitioningEvent(viewId: Int) : Event<FinishTransitioningEvent>(viewId) {
    override fun getEventName() = "topFinishTransitioning"

    override fun getCoalescingKey(): Short = 0

    override fun dispatch(rctEventEmitter: RCTEventEmitter) {
        rctEventEmitter.receiveEvent(viewTag, getEventName(), Arguments.createMap())
    }

    companion object {
    }
}
