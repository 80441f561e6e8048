package ch.velsator.boardroom.core.endpoint;

import flow.Flow2;

/**
 * Holds the current Endpoint, plus a connection state typed as Flow2.
 */
public interface EndpointHolder {

    void setEndpoint(Endpoint endpoint);

    Endpoint getEndpoint();

    Flow2 getConnectionState();
}
