/*
 * Getter and setter contract for a single endpoint address string.
 */
package ch.velsator.boardroom.core.endpoint;

public interface EndpointAddressHolder {

    void setAddress(String address);

    String getAddress();
}
