package ch.velsator.boardroom.core.endpoint;

import kotlinx.coroutines.flow.Flow;

/**
 * Holds the current Endpoint, plus a connection state as a Flow.
 */
public interface EndpointHolder {

    void setEndpoint(Endpoint endpoint);

    Endpoint getEndpoint();

    Flow<Endpoint> getConnectionState();
}
