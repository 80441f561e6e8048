package api.messaging

import kotlinx.coroutines.flow.Flow

interface MessagingApi {
    suspend fun sendMessage(channel: String, message: String): Boolean
    suspend fun fetchData(key: String): Boolean
    /**
     * Varargs: calling with no channels passes an empty array.
     */
    fun subscribe(vararg channels: String): Flow<Map<String, Map<String, Boolean>>>
}
