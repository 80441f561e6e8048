/*
 * Defines the socket events as enum constants, each holding its event name string. toString
 * returns that string instead of the constant name, so string concatenation gives, for example,
 * reconnect_failed rather than ReconnectFailed.
 */
package app.socket;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SocketEvent {

	Connect("connect"),
	Disconnect("disconnect"),
	Reconnecting("reconnecting"),
	Reconnect("reconnect"),
	ReconnectFailed("reconnect_failed"),
	CustomConnectionErrorEvent("connection_error"),
	PresentationStatusCallback("presentation_status"),
	MemberStateRequest("member_state_request"),
	PresenceStateUpdate("presence_state_update"),
	PresentationRequest("presentation_request"),
	TimerUpdate("timer_update");

	private static final EnumEntries BY_NAME = EnumEntriesKt.enumEntries(values());

	private final String eventName;

	SocketEvent(String eventName) {
		this.eventName = eventName;
	}

	public final String getEventName() {
		return eventName;
	}

	@Override
	public String toString() {
		// Because of this, name() and toString() differ. A string from toString or getEventName
		// only matches the lowercase form, not the constant name.
		return eventName;
	}
}
