package app.meeting.db

import kotlinx.coroutines.flow.Flow

import app.model.FeatureFlipperModel

/**
 * Coroutine-style key/value store; observeValues returns a Flow rather than suspending.
 */
interface KeyValueDao {
    suspend fun deleteValue(str: String)

    suspend fun deleteValues(list: List<FeatureFlipperModel>)

    suspend fun getValue(str: String): Boolean

    fun observeValues(list: List<String>): Flow<List<FeatureFlipperModel>>

    suspend fun putValue(str: String, str2: String): Boolean
}
