package app.auth;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import u3.AuthStatus;

/**
 * Result type of fetchData is Object, so callers must cast it.
 */
public interface Repository {

    AuthStatus getUser();

    Flow getStore();

    /**
     * Takes the user and a Continuation last; nothing narrower than Object is promised.
     */
    Object fetchData(AuthStatus authUser, Continuation c);
}
