package api.messaging;

import Gj.f_2;

import Zh.d_2;

public interface MessagingApi {

    Object sendMessage(String channel, String message, d_2 $completion);

    Object fetchData(String key, d_2 $completion);

    /**
     * Varargs: calling with no channels passes an empty array.
     */
    f_2 subscribe(String... channels);
}
