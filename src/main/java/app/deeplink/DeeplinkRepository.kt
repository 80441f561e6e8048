package app.deeplink

/**
 * Existence checks the deep links run before they navigate; each answers whether its item is
 * stored.
 */
interface DeeplinkRepository {
    suspend fun fetchByKeyPair(linkPartner: String, secondParam: String): Boolean

    suspend fun fetchByKey(linkPartner: String): Boolean

    suspend fun fetchSecondary(linkPartner: String): Boolean

    suspend fun fetchTertiary(linkPartner: String): Boolean

    suspend fun fetchQuaternary(linkPartner: String): Boolean

    suspend fun fetchQuinary(linkPartner: String): Boolean

    suspend fun fetchSenary(linkPartner: String): Boolean

    suspend fun fetchByKeyPairAlt(linkPartner: String, secondParam: String): Boolean
}
