package app.deeplink;

import kotlin.coroutines.Continuation;

/**
 * Every lookup takes a Continuation and returns Object, so a result may arrive through the
 * continuation rather than only the return value.
 */
public interface DeeplinkRepository {
    Object fetchByKeyPair(String linkPartner,
                          String secondParam,
                          Continuation<? super Boolean> continuation);

    Object fetchByKey(String linkPartner,
                      Continuation<? super Boolean> continuation);

    Object fetchSecondary(String linkPartner,
                          Continuation<? super Boolean> continuation);

    Object fetchTertiary(String linkPartner,
                         Continuation<? super Boolean> continuation);

    Object fetchQuaternary(String linkPartner,
                           Continuation<? super Boolean> continuation);

    Object fetchQuinary(String linkPartner,
                        Continuation<? super Boolean> continuation);

    Object fetchSenary(String linkPartner,
                       Continuation<? super Boolean> continuation);

    Object fetchByKeyPairAlt(String linkPartner,
                             String secondParam,
                             Continuation<? super Boolean> continuation);
}
