package app.auth;

import Gj.f_2;
import Zh.Continuation;
import u3.AuthStatus;

/**
 * Result type of fetchData is Object, so callers must cast it.
 */
public interface Repository {

    AuthStatus getUser();

    f_2 getStore();

    /**
     * Takes the user and a Continuation last; nothing narrower than Object is promised.
     */
    Object fetchData(AuthStatus authUser, Continuation c);
}
