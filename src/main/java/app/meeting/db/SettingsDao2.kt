/*
 * Declares the SyncFileTaskModel operations that SyncFileTaskDao implements: a bulk read and save,
 * a Boolean check and a write that each take two strings, and observers that return a LiveData
 * list or a Flow of a nullable single row.
 */
package app.meeting.db

import kotlinx.coroutines.flow.Flow

import androidx.lifecycle.LiveData

import app.model.SyncFileTaskModel

interface SettingsDao2 {
    suspend fun getAll(): List<SyncFileTaskModel>

    suspend fun readValue(str: String, str2: String): Boolean

    suspend fun saveAll(list: List<SyncFileTaskModel>)

    suspend fun writeValue(str: String, str2: String)

    fun observeLiveValue(str: String): LiveData<List<SyncFileTaskModel>>

    fun observeValue(str: String, str2: String): Flow<SyncFileTaskModel?>
}
