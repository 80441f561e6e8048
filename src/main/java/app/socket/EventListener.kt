/*
 * A callback contract for a socket connection: connect, disconnect and reconnect notices, generic
 * events, and requests. onRequest is the only suspending member and answers with a Flow of
 * PresentationModeEvent.
 */
package app.socket

import ch.velsator.boardroom.feature.melrivik.entity.PresentationModeEvent
import kotlinx.coroutines.flow.Flow
import presentation.ConnectionData

interface EventListener {
	fun onConnect()
	fun onDisconnect()
	suspend fun onRequest(event: String, data: ConnectionData): Flow<PresentationModeEvent>
	fun onReconnect()
	/**
	 * ack is nullable, so null is allowed.
	 */
	fun onEvent(event: String?, ack: Int?, methodName: String?, type: String?)
}
