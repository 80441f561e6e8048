/*
 * Persists the signed-in user's set-up in SharedPreferences behind the ApiService interface. Each
 * write method stores one value under its own "setup_" key and the matching read method returns
 * it. getStore and getRepository expose the user-id and e-mail keys as flows. Every edit passes
 * commit = true, so the value is written synchronously before the suspend call returns.
 */
package app.settings.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import app.auth.ApiService
import app.prefs2.observePreference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import java.util.Date

/**
 * The signed-in user's set-up as its callers keep it: user id, e-mail address, phone number, date
 * joined, the user's flags and the sign-in's serialized AuthState, under keys of their own in a
 * SharedPreferences file.
 */
class SetupStore(private val preferences: SharedPreferences) : ApiService {

    private fun write(key: String, value: String?) {
        // A null value removes the key under the SharedPreferences putString contract, so the
        // matching getter then yields null.
        preferences.edit(commit = true) { putString(key, value) }
    }

    override suspend fun getProfile(): String? = preferences.getString(USER_ID, null)

    override suspend fun fetchDocument(userId: String?) = write(USER_ID, userId)

    /**
     * filterNotNull drops any null read while no user id is stored, so collectors only ever see
     * non-null ids.
     */
    override fun getStore(): Flow<String> =
        preferences.observePreference(USER_ID, SharedPreferences::getString, null).filterNotNull()

    override suspend fun register(email: String?) = write(EMAIL, email)

    override suspend fun refreshToken(): String? = preferences.getString(EMAIL, null)

    override fun getRepository(): Flow<String> =
        preferences.observePreference(EMAIL, SharedPreferences::getString, null).filterNotNull()

    override suspend fun fetchMeeting(phone: String?) = write(PHONE, phone)

    override suspend fun sync(): String? = preferences.getString(PHONE, null)

    override suspend fun fetchChanges(joinedAt: Date?) {
        // A null date removes the key rather than storing a sentinel; a non-null date is kept as
        // epoch milliseconds from Date.time.
        preferences.edit(commit = true) { if (joinedAt == null) remove(JOINED_AT) else putLong(JOINED_AT, joinedAt.time) }
    }

    override suspend fun updateStatus(flag: String, value: Boolean) {
        // Each flag gets its own key, e.g. flag "intro" is stored as "setup_flag_intro", which
        // puts every flag under logout's "setup_" sweep.
        preferences.edit(commit = true) { putBoolean(FLAG + flag, value) }
    }

    /**
     * A flag that was never set reads as false.
     */
    override suspend fun login(flag: String): Boolean = preferences.getBoolean(FLAG + flag, false)

    override suspend fun fetchAgenda(authState: String?) = write(AUTH_STATE, authState)

    override suspend fun getVersion(): String? = preferences.getString(AUTH_STATE, null)

    /** Forgets the user's set-up; the file's other settings (endpoint, host) stay. */
    override suspend fun logout() {
        // The keys are collected from preferences.all into a new list before any removal, so the
        // removals don't disturb the iteration. Every constant in the companion starts with
        // "setup_", so all of them are cleared.
        preferences.edit(commit = true) { preferences.all.keys.filter { it.startsWith("setup_") }.forEach(::remove) }
    }

    private companion object {
        const val USER_ID = "setup_user_id"
        const val EMAIL = "setup_email"
        const val PHONE = "setup_phone"
        const val JOINED_AT = "setup_joined_at"
        const val AUTH_STATE = "setup_auth_state"
        const val FLAG = "setup_flag_"
    }
}
