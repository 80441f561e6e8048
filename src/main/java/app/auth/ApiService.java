/*
 * Declares the app's remote calls in suspend style. Each Object-returning method takes a
 * Continuation that receives its typed result: a String, a Boolean or Unit. getStore and
 * getRepository instead return Flow<String> streams directly. Callers must run inside a coroutine
 * to supply the continuation.
 */
package app.auth;

import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.Date;

public interface ApiService {

    Object getProfile(Continuation<? super String> c);

    Object register(String username, Continuation<? super Unit> c);

    /**
     * login reports its outcome as a Boolean through the continuation, while register and logout
     * complete with Unit only.
     */
    Object login(String username, Continuation<? super Boolean> c);

    Object logout(Continuation<? super Unit> c);

    Object refreshToken(Continuation<? super String> c);

    Object fetchMeeting(String meetingId, Continuation<? super Unit> c);

    Object fetchAgenda(String meetingId, Continuation<? super Unit> c);

    Flow<String> getStore();

    Object updateStatus(String documentId, boolean isRead, Continuation<? super Unit> c);

    Object fetchChanges(Date lastSync, Continuation<? super Unit> c);

    Object sync(Continuation<? super String> c);

    /**
     * Returns Flow like getStore; this interface does not say whether both are the same instance.
     */
    Flow<String> getRepository();

    Object fetchDocument(String documentId, Continuation<? super Unit> c);

    Object getVersion(Continuation<? super String> c);
}
