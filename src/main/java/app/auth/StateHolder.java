package app.auth;

import Dj.S_2;

/**
 * Single-accessor interface: implementers expose their state only through getState.
 */
public interface StateHolder {

    S_2 getState();
}
