/*
 * Stores boolean preferences by key and a single settings row of type 'default', which
 * saveOrDefault reads, transforms and writes back.
 */
package app.meeting.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.model.SetupDataModel
import app.model.UserBooleanPreferenceModel
import kotlinx.coroutines.flow.Flow

@Dao
interface SettingsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSettings(setting: UserBooleanPreferenceModel)
    @Query("SELECT * FROM user_boolean_preferences WHERE key = :key LIMIT 1")
    suspend fun findSettingByKey(key: String): UserBooleanPreferenceModel?
    @Query("SELECT * FROM SetupDataModel WHERE type = 'default' LIMIT 1")
    suspend fun loadSettings(): String?
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveSettings(settings: SetupDataModel)
    /**
     * Emits again whenever the table changes, and emits null while no 'default' row exists.
     */
    @Query("SELECT * FROM SetupDataModel WHERE type = 'default' LIMIT 1")
    fun observeSettings(): Flow<SetupDataModel?>
    // applies the transform to the stored settings (or defaults) and saves the result
    suspend fun saveOrDefault(
        transform: suspend (SetupDataModel) -> SetupDataModel
    ) {
        // When no 'default' row is stored, the transform receives a SetupDataModel built from its
        // constructor defaults.
        val current = readCurrentSettings() ?: SetupDataModel()
        val updated = transform(current)
        // REPLACE overwrites the stored row that shares its primary key.
        saveSettings(updated)
    }
    @Query("SELECT * FROM SetupDataModel WHERE type = 'default' LIMIT 1")
    suspend fun readCurrentSettings(): SetupDataModel?
}
