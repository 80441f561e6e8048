/*
 * Exposes the current AuthStatus, a Flow of its changes, and a suspend-style fetchData for a given
 * AuthStatus.
 */
package app.auth;

import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.auth.status.AuthStatus;

public interface Repository {

    AuthStatus getUser();

    Flow<AuthStatus> getStore();

    Object fetchData(AuthStatus authUser, Continuation<? super Unit> c);
}
