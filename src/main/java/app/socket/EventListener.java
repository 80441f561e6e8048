package app.socket;

import presentation.ConnectionData;

import Zh.d_2;

public interface EventListener {
	void onConnect();

	void onDisconnect();

	Object onRequest(String event, ConnectionData data, d_2 $completion);

	void onReconnect();

	/**
	 * ack is a boxed Integer, so null is allowed.
	 */
	void onEvent(String event, Integer ack, String methodName, String type);
}
