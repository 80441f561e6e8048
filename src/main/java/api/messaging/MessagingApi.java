package api.messaging;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface MessagingApi {

    Object sendMessage(String channel, String message, Continuation $completion);

    Object fetchData(String key, Continuation $completion);

    /**
     * Varargs: calling with no channels passes an empty array.
     */
    Flow subscribe(String... channels);
}
