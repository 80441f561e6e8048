/*
 * Connects a root socket and a presenter-mode socket on one Socket.IO manager and turns their
 * callbacks into PresentationModeEvent values on one buffered channel, which onRequest returns as
 * a flow. Each payload-carrying event goes through the same steps: extract the JSON, decode a
 * SocketResponse with Moshi, reduce it to Either, and act on one side only. Outgoing MeetingEvents
 * all pass through emit, which writes only to a connected presenter socket. The sockets, channel
 * and sessionId are shared state: onRequest sets them up before the emitting overrides can do
 * anything, and onConnect closes and clears them all.
 */
package app.socket

import presentation.ConnectionData
import app.keys.ExhaustiveGuard
import app.socket2.SocketPayloadParser
import app.state.Either
import ch.velsator.boardroom.core.socket.SocketResponse
import ch.velsator.boardroom.core.socket.SocketResponseStatus
import ch.velsator.boardroom.feature.melrivik.api.callbacks.PresenceStateUpdateResponse
import ch.velsator.boardroom.feature.melrivik.api.callbacks.PresentationStatusResponse
import ch.velsator.boardroom.feature.melrivik.api.callbacks.SocketError
import ch.velsator.boardroom.feature.melrivik.api.callbacks.TimerUpdateResponse
import ch.velsator.boardroom.feature.melrivik.entity.PresentationModeEvent
import com.squareup.moshi.Types
import conference.event.DisconnectReason
import conference.event.toPresentationEvents
import io.socket.client.Manager
import io.socket.client.Socket
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import timber.log.Timber
import kotlin.coroutines.coroutineContext

/**
 * Socket implementation supporting presentation mode
 */
class PresentationModeSocket(private val getSocketManager: SocketConnectionConfig,
                             private val responseHandler: SocketPayloadParser)
    : EventListener {

    /**
     * Set by connectPresenterSocket; every outgoing MeetingEvent goes through it, and emit
     * requires it to be non-null and connected.
     */
    private var presenterSocket: Socket? = null
    /**
     * Carries only connection-error handling and is never emitted on; it is held so onConnect can
     * close it.
     */
    private var rootSocket: Socket? = null
    /**
     * Id of the presenter socket at the moment a PresentationRequest answer was accepted, and
     * reset to null by onRequest. It is compared with incoming sids to recognise this client's own
     * presentation after the socket id has changed.
     */
    private var sessionId: String? = null
    /**
     * The same channel is handed to every listener; onConnect closes it, which ends the flow
     * returned by onRequest.
     */
    private var eventChannel: Channel<PresentationModeEvent>? = null

    companion object

    /**
     * Checks whether two non-blank session ids contain one another.
     */
    private fun sessionIdsMatch(idA: String?, idB: String?): Boolean {
        // A null or blank id on either side never matches, so an unset sessionId or a socket
        // without an id counts as another session. Otherwise it is a substring test in either
        // direction: "/presenter-mode#k9" and "k9" match.
        if (idA.isNullOrBlank() || idB.isNullOrBlank()) return false
        return idA.contains(idB) || idB.contains(idA)
    }

    /**
     * Identify if the response was accepted for the session of the given socket.
     */
    private fun isAcceptedResponse(response : PresentationStatusResponse, socket: Socket) : Boolean {
        // Both conditions must hold; ACCEPTED alone is rejected when the sid belongs to another
        // socket.
        return response.status == PresentationModeEvent.PresentationStatusEvent.Status.ACCEPTED &&
                matchesSession(socket, response.sid)

    }

    /**
     * Generic callback for "happy path"
     */
    private fun onSocketEvent(socket: Socket,
                              event: SocketEvent,
                              action: () -> Unit) {
                // The event arguments are ignored; only the log line and action run.
                socket.on(event.eventName) {
                    Timber.v("Presentation Mode ${describeSocket(socket)} received $event")
                    action()
                }
    }

    /**
     * Error handler to handle known errors when dealing with sockets
     */
    private fun onErrorEvent(socket: Socket,
                             event: SocketEvent,
                             handleError: (error: SocketError) -> Unit) {
        socket.on(event.eventName) {
            Timber.v("Presentation Mode ${describeSocket(socket)} received error $event")
            // Decoded with Any as the data type, since only status and socketErrors decide the
            // outcome here.
            val responseType = Types.newParameterizedType(SocketResponse::class.java, Any::class.java)
            val adapter = with(responseHandler) { moshi.adapter<SocketResponse<Any>>(responseType) }
            val error: SocketResponse<out Any>? = with(responseHandler) { it.extractJsonPayload() }?.let { payload -> adapter.fromJson(payload) }
            // A missing or undecodable payload, an unknown status, or SUCCESS with null data all
            // collapse to Failure(UNKNOWN), so the handler still fires with UNKNOWN in those
            // cases.
            val payload: Either<SocketError, Any> = when (error?.status) {
                SocketResponseStatus.SUCCESS -> error.data?.let { e -> Either.Success(e) }
                SocketResponseStatus.ERROR -> Either.Failure(error.socketErrors ?: SocketError.UNKNOWN)
                else -> null
            } ?: Either.Failure(SocketError.UNKNOWN)

            // Only failures reach handleError; a SUCCESS carrying data is ignored.
            payload.fold(handleError) { }
        }
    }

    /**
     * Strips socket id to get the socket's name
     */
    private fun describeSocket(socket: Socket) = socket.id()?.let { "socket${it.substringBefore('#')}" } ?: socket.toString()

    /**
     * Emit to a single socket instance
     */
    private fun Socket.emitToSocket(event: MeetingEvent) {
        Timber.v("Presentation Mode ${describeSocket(this)} emits ${event.name}")
        // The payload is passed as a single argument when present; otherwise the event is emitted
        // with no arguments.
        event.payload?.let { this.emit(event.name, it) } ?: this.emit(event.name)
    }

    /**
     * Emits to the presentation mode socket
     */
    private fun emit(event: MeetingEvent) {
        // Events are logged and dropped, not queued, when presenterSocket is null or connected() returns
        // false.
        if (presenterSocket == null || !presenterSocket!!.connected()) {
            Timber.e("Unable to emit presentation event when socket is not connected")
            return
        }

        presenterSocket?.emitToSocket(event)
    }

    /**
     * Parse reason to see if it's something we should care about
     */
    private fun parseDisconnectReason(args: Array<out Any>): DisconnectReason {
        // Only a String first argument is used; with no arguments or a non-String first argument,
        // null is passed to fromDescription.
        return DisconnectReason.fromDescription(args.firstOrNull() as? String)
    }

    /**
     * Binds connection errors to an error handler
     */
    private fun bindConnectionErrors(socket: Socket, channel: Channel<PresentationModeEvent>) {

        // Registered on both sockets, so a connection error on either produces an event.
        // Authentication and expired-token errors map to StartEvent; every other failure,
        // including UNKNOWN from an undecodable payload, maps to ResetEvent.
        onErrorEvent(socket, SocketEvent.CustomConnectionErrorEvent) {
            val event = when (it) {
                SocketError.AUTHENTICATION_ERROR, SocketError.ACCESS_TOKEN_EXPIRED -> {
                    PresentationModeEvent.StartEvent
                }
                else -> PresentationModeEvent.ResetEvent
            }
            // trySend does not suspend; if the channel is closed or its buffer is full the event
            // is dropped.
            channel.trySend(event)
        }
    }

    /**
     * Bind connection to know what to look for during disconnection
     */
    private fun bindDisconnect(socket: Socket, channel: Channel<PresentationModeEvent>) {
        socket.on(SocketEvent.Disconnect.eventName) {
            Timber.v("Presentation Mode ${describeSocket(socket)} received ${SocketEvent.Disconnect.eventName}." +
                    "${parseDisconnectReason(it)} ${socket.id()}")
            when (parseDisconnectReason(it)) {
                // Timeout and transport reasons send nothing to the channel; only
                // ExhaustiveGuard.check() is called.
                DisconnectReason.TIMEOUT,
                DisconnectReason.TRANSPORT_ERROR,
                DisconnectReason.TRANSPORT_CLOSE -> ExhaustiveGuard.check()

                // The channel keeps send order, so the collector receives ResetEvent before
                // ResumeEvent.
                DisconnectReason.SERVER -> {
                    channel.trySend(PresentationModeEvent.ResetEvent)
                    channel.trySend(PresentationModeEvent.ResumeEvent)
                }
                // UNKNOWN and CLIENT send only ResumeEvent; any other reason is ignored.
                DisconnectReason.UNKNOWN,
                DisconnectReason.CLIENT -> channel.trySend(PresentationModeEvent.ResumeEvent)
                else -> Unit
            }
        }
    }

    /**
     * Check which one of the reconnect related events were fired
     */
    private fun bindReconnect(socket: Socket, channel: Channel<PresentationModeEvent>) {
        // Each reconnect callback maps to one ReconnectingState: Reconnect to SUCCESS,
        // Reconnecting to ONGOING, ReconnectFailed to FAILED.
        onSocketEvent(socket, SocketEvent.Reconnect) {
            channel.trySend(PresentationModeEvent.ReconnectingEvent(PresentationModeEvent.ReconnectingEvent.ReconnectingState.SUCCESS))
        }

        onSocketEvent(socket, SocketEvent.Reconnecting) {
            channel.trySend(PresentationModeEvent.ReconnectingEvent(PresentationModeEvent.ReconnectingEvent.ReconnectingState.ONGOING))
        }

        onSocketEvent(socket, SocketEvent.ReconnectFailed) {
            // A failed reconnect sends FAILED and then ResumeEvent, in that order.
            channel.trySend(PresentationModeEvent.ReconnectingEvent(PresentationModeEvent.ReconnectingEvent.ReconnectingState.FAILED))
            // resume from existent state in form of events
            channel.trySend(PresentationModeEvent.ResumeEvent)
        }
    }

    /**
     * Predicate matching event socket session id to event session id
     */
    private fun matchesSession(socket: Socket, sid: String?): Boolean {
        return sessionIdsMatch(socket.id(), sid)
    }

    /**
     * Connect to main root socket
     */
    private fun connectRootSocket(manager: Manager, channel: Channel<PresentationModeEvent>) {
       // The root namespace gets only connection-error listeners, and they are bound before
       // connect() so errors from the first attempt are handled.
       rootSocket = manager.socket("/")?.apply {
            Timber.v("Presentation Mode socket/ created ($this)")
            bindConnectionErrors(this, channel)
            connect()
        }
    }

    /**
     * Connect the presentation mode socket
     */
    private fun connectPresenterSocket(manager: Manager,
                                       connectionData: ConnectionData,
                                       channel: Channel<PresentationModeEvent>) {
        // All listeners are registered inside apply and connect() is called last, so the first
        // Connect and any early reply find their handlers.
        presenterSocket = manager.socket("/presenter-mode")?.apply {
            Timber.v("Presentation Mode socket/presenter-mode created ($this)")
            // Runs on every Connect of this socket: join with the meeting data, request member
            // state, then meeting state, then send StopEvent to the channel.
            onSocketEvent(this, SocketEvent.Connect) {
                emitToSocket(MeetingEvent.JoinEvent(connectionData.meetingId,
                                                     connectionData.memberId,
                                                           connectionData.duration,
                                           connectionData.startsAt,
                        connectionData.agendaDuration))
                emitToSocket(MeetingEvent.MemberStateRequestEvent)
                emitToSocket(MeetingEvent.MeetingStateRequestEvent)
                channel.trySend(PresentationModeEvent.StopEvent)
            }

            on(SocketEvent.PresentationStatusCallback.eventName) {
                Timber.v("Presentation Mode ${describeSocket(this)} received ${SocketEvent.PresentationStatusCallback}")

                // Same decode-to-Either steps as onErrorEvent, but only the success side is used;
                // error responses and undecodable payloads produce no event.
                val responseType = Types.newParameterizedType(SocketResponse::class.java,
                        PresentationStatusResponse::class.java)
                val adapter = with(responseHandler) { moshi.adapter<SocketResponse<PresentationStatusResponse>>(responseType) }
                val error: SocketResponse<out PresentationStatusResponse>? = with(responseHandler) { it.extractJsonPayload() }?.let { payload -> adapter.fromJson(payload) }
                val payload: Either<SocketError, PresentationStatusResponse> = when (error?.status) {
                    SocketResponseStatus.SUCCESS -> error.data?.let { Either.Success(it) }
                    SocketResponseStatus.ERROR -> Either.Failure(error.socketErrors ?: SocketError.UNKNOWN)
                    else -> null
                } ?: Either.Failure(SocketError.UNKNOWN)
                payload.getSuccessOrNull()?.let {
                    // An ongoing presentation that belongs to an earlier session id of this client
                    // is requested again instead of being reported as a foreign presentation
                    if(it.status == PresentationModeEvent.PresentationStatusEvent.Status.ONGOING && !matchesSession(this, it.sid)
                            && sessionIdsMatch(sessionId, it.sid)) {
                        Timber.i("Presentation Mode - restoring presentation after reconnect")
                        // onDisconnect emits PresentationRequestEvent, and no status event reaches
                        // the channel for this response.
                        onDisconnect()
                        return@let
                    }

                    // The last argument is true only when the sid matches the current presenter
                    // socket: socket id "/presenter-mode#k9" with sid "k9" gives true, sid "x7"
                    // gives false.
                    channel.trySend(PresentationModeEvent.PresentationStatusEvent(it.status, it.presenterId, it.agendaItemId, it.documentId, it.page, matchesSession(this, it.sid)))
                }
            }

            on(SocketEvent.MemberStateRequest.eventName) {
                Timber.v("Presentation Mode ${describeSocket(this)} received ${SocketEvent.MemberStateRequest}")

                // Decoded as a raw Map; the nested shape is imposed only by the cast below.
                val responseType = Types.newParameterizedType(SocketResponse::class.java, Map::class.java)
                val adapter = with(responseHandler) { moshi.adapter<SocketResponse<Map<*, *>>>(responseType) }
                val error: SocketResponse<out Map<*, *>>? = with(responseHandler) { it.extractJsonPayload() }?.let { payload -> adapter.fromJson(payload) }
                val payload: Either<SocketError, Map<*, *>> = when (error?.status) {
                    SocketResponseStatus.SUCCESS -> error.data?.let { Either.Success(it) }
                    SocketResponseStatus.ERROR -> Either.Failure(error.socketErrors ?: SocketError.UNKNOWN)
                    else -> null
                } ?: Either.Failure(SocketError.UNKNOWN)
                payload.getSuccessOrNull()?.let {
                    // The data is cast without checks to string-keyed maps nested three deep with
                    // Boolean leaves before toPresentationEvents converts it.
                    channel.trySend(PresentationModeEvent.MemberStateEvent(@Suppress("UNCHECKED_CAST") (it as Map<String, Map<String, Map<String, Boolean>>>).toPresentationEvents()))
                }
            }

            on(SocketEvent.PresenceStateUpdate.eventName) {
                Timber.v("Presentation Mode ${describeSocket(this)} received ${SocketEvent.PresenceStateUpdate}")

                val responseType = Types.newParameterizedType(SocketResponse::class.java, PresenceStateUpdateResponse::class.java)
                val adapter = with(responseHandler) { moshi.adapter<SocketResponse<PresenceStateUpdateResponse>>(responseType) }
                val error: SocketResponse<out PresenceStateUpdateResponse>? = with(responseHandler) { it.extractJsonPayload() }?.let { payload -> adapter.fromJson(payload) }
                val payload: Either<SocketError, PresenceStateUpdateResponse> = when (error?.status) {
                    SocketResponseStatus.SUCCESS -> error.data?.let { e -> Either.Success(e) }
                    SocketResponseStatus.ERROR -> Either.Failure(error.socketErrors ?: SocketError.UNKNOWN)
                    else -> null
                } ?: Either.Failure(SocketError.UNKNOWN)
                // The second argument is true only for Type.JOINED; any other type is sent as
                // false, and the sid is passed through unchanged.
                payload.getSuccessOrNull()?.let { response ->
                    channel.trySend(PresentationModeEvent.PresenceStateUpdateEvent(response.memberId, response.type == PresenceStateUpdateResponse.Type.JOINED, response.sid))
                }
            }

            on(SocketEvent.PresentationRequest.eventName) {
                Timber.v("Presentation Mode ${describeSocket(this)} received ${SocketEvent.PresentationRequest}")

                val responseType = Types.newParameterizedType(SocketResponse::class.java, PresentationStatusResponse::class.java)
                val adapter = with(responseHandler) { moshi.adapter<SocketResponse<PresentationStatusResponse>>(responseType) }
                val error: SocketResponse<out PresentationStatusResponse>? = with(responseHandler) { it.extractJsonPayload() }?.let { payload -> adapter.fromJson(payload) }
                val payload: Either<SocketError, PresentationStatusResponse> = when (error?.status) {
                    SocketResponseStatus.SUCCESS -> error.data?.let { Either.Success(it) }
                    SocketResponseStatus.ERROR -> Either.Failure(error.socketErrors ?: SocketError.UNKNOWN)
                    else -> null
                } ?: Either.Failure(SocketError.UNKNOWN)
                payload.getSuccessOrNull()?.let { response ->
                    when {
                        // Only an ACCEPTED response whose sid matches this socket starts the
                        // presentation; anything else is logged and nothing is emitted.
                        !isAcceptedResponse(response, this) -> {
                            Timber.e("Presentation Mode ${describeSocket(this)}: validation failed " +
                                     "when starting presentation mode, sid: ${id()}, response: $response ")
                        }
                        else -> {
                            // The socket id is stored before the start event, so a later ONGOING
                            // status with this sid, arriving after the socket has a new id, takes
                            // the restore path in the status handler.
                            sessionId = id()
                            emitToSocket(MeetingEvent.PresentationStartEvent)
                        }
                    }
                }
            }

            on(SocketEvent.TimerUpdate.eventName) {
                Timber.v("Presentation Mode ${describeSocket(this)} received ${SocketEvent.TimerUpdate}")

                val responseType = Types.newParameterizedType(SocketResponse::class.java, TimerUpdateResponse::class.java)
                val adapter = with(responseHandler) { moshi.adapter<SocketResponse<TimerUpdateResponse>>(responseType) }
                val error: SocketResponse<out TimerUpdateResponse>? = with(responseHandler) { it.extractJsonPayload() }?.let { payload -> adapter.fromJson(payload) }
                val payload: Either<SocketError, TimerUpdateResponse> = when (error?.status) {
                    SocketResponseStatus.SUCCESS -> error.data?.let{ Either.Success(it)}
                    SocketResponseStatus.ERROR -> Either.Failure(error.socketErrors ?: SocketError.UNKNOWN)
                    else -> null
                } ?: Either.Failure(SocketError.UNKNOWN)
                payload.getSuccessOrNull()?.let { response ->
                    val currentItem = response.currentItem
                    // A null currentItem is logged and dropped; missing agendaEstimations become
                    // an empty map.
                    when {
                        currentItem != null -> channel.trySend(PresentationModeEvent.TimerUpdateEvent(currentItem, response.agendaEstimations?: emptyMap()))
                        else -> Timber.e("Presentation Mode ${describeSocket(this)}: received TimerUpdate with empty current item")
                    }
                }
            }

            // Adds connection listeners
            bindConnectionErrors(this, channel)
            bindDisconnect(this, channel)
            bindReconnect(this, channel)

            connect()
        }
    }

    /**
     * Releases both socket instances
     */
    override fun onConnect() {
        // Tears down everything onRequest set up; afterwards emit logs and drops every event
        // because presenterSocket is null.
        rootSocket?.close()
        rootSocket = null
        presenterSocket?.close()
        presenterSocket = null
        // Closing the channel ends the flow from onRequest once buffered events are consumed, and
        // later trySend calls fail silently.
        eventChannel?.close()
        eventChannel = null
    }

    /**
     * Emits a presentation update, followed by a timer jump when [documentName] differs from [previousDocumentId]
     */
    override fun onEvent(documentName: String?, page: Int?, documentId: String?, previousDocumentId: String?) {
        // Example: documentName "B" with previousDocumentId "A" emits the update, then
        // TimerJumpEvent("B", "A"); a null documentName, or "A" with "A", emits only the update.
        emit(MeetingEvent.PresentationUpdateEvent(documentName, page, documentId))

        if (documentName != null && documentName != previousDocumentId) {
            emit(MeetingEvent.TimerJumpEvent(documentName, previousDocumentId))
        }
    }

    /**
     * Emits a presentation request
     */
    override fun onDisconnect() {
        // Starting a presentation takes two steps: this request, then PresentationStartEvent,
        // which is emitted only from the PresentationRequest handler after an accepted response.
        emit(MeetingEvent.PresentationRequestEvent)
    }

    /**
     * Emits the presentation end event
     */
    override fun onReconnect() {
        emit(MeetingEvent.PresentationEndEvent)
    }

    /**
     * Connects both sockets and exposes their events as a flow
     */
    override suspend fun onRequest(token: String, connectionData: ConnectionData): Flow<PresentationModeEvent> {
        // Throws if the calling coroutine is already cancelled, before any socket or channel is
        // created.
        coroutineContext.ensureActive()
        // BUFFERED capacity with trySend means a slow collector loses events once the buffer is
        // full, instead of blocking socket callbacks.
        val channel = Channel<PresentationModeEvent>(Channel.BUFFERED)
        eventChannel = channel
        // Cleared so a sid from an earlier request cannot trigger the restore path until a new
        // PresentationRequest is accepted.
        sessionId = null
        // Both sockets are namespaces of this one manager.
        val manager = getSocketManager.optionsWithToken(token)
        // The root socket starts connecting first, but connecting is asynchronous, so events from
        // the two sockets may arrive in any order.
        connectRootSocket(manager, channel)
        connectPresenterSocket(manager, connectionData, channel)
        // consumeAsFlow can be collected only once, and cancelling that collection cancels the
        // channel.
        return channel.consumeAsFlow()
    }
}
