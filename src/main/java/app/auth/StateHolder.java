/*
 * Exposes a raw Deferred state and a method to start observing auth status.
 */
package app.auth;

import kotlinx.coroutines.Deferred;

public interface StateHolder {

    Deferred getState();

    void observeAuthStatus();
}
