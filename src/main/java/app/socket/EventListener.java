package app.socket;

import presentation.ConnectionData;

import kotlin.coroutines.Continuation;

public interface EventListener {
	void onConnect();

	void onDisconnect();

	Object onRequest(String event, ConnectionData data, Continuation $completion);

	void onReconnect();

	/**
	 * ack is a boxed Integer, so null is allowed.
	 */
	void onEvent(String event, Integer ack, String methodName, String type);
}
