package app.deeplink;

import kotlin.coroutines.Continuation;

/**
 * Every lookup takes a Continuation and returns Object, so a result may arrive through the
 * continuation rather than only the return value.
 */
public interface DeeplinkRepository {
    Object fetchByKeyPair(String linkPartner,
                          String secondParam,
                          Continuation continuation);

    Object fetchByKey(String linkPartner,
                      Continuation continuation);

    Object fetchSecondary(String linkPartner,
                          Continuation continuation);

    Object fetchTertiary(String linkPartner,
                         Continuation continuation);

    Object fetchQuaternary(String linkPartner,
                           Continuation continuation);

    Object fetchQuinary(String linkPartner,
                        Continuation continuation);

    Object fetchSenary(String linkPartner,
                       Continuation continuation);

    Object fetchByKeyPairAlt(String linkPartner,
                             String secondParam,
                             Continuation continuation);
}
