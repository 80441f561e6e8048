package app.auth;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

import java.util.Date;

/**
 * Most calls take a Continuation last and return Object, so callers cast the result.
 */
public interface ApiService {

    Object getProfile(Continuation c);

    Object register(String username, Continuation c);

    Object login(String username, Continuation c);

    Object logout(Continuation c);

    Object refreshToken(Continuation c);

    Object fetchMeeting(String meetingId, Continuation c);

    Object fetchAgenda(String meetingId, Continuation c);

    Flow getStore();

    Object updateStatus(String documentId, boolean isRead, Continuation c);

    Object fetchChanges(Date lastSync, Continuation c);

    Object sync(Continuation c);

    /**
     * Returns Flow like getStore; this interface does not say whether both are the same instance.
     */
    Flow getRepository();

    Object fetchDocument(String documentId, Continuation c);

    Object getVersion(Continuation c);
}
