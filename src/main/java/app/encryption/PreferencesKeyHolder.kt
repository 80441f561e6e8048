package app.encryption

import android.content.SharedPreferences
import app.prefs2.ByteArrayPrefDelegate

/**
 * The key holder of the master key chain and the log archive, kept in the app's preferences: each
 * value is stored under its own entry, so it survives a restart; null removes the entry.
 */
class PreferencesKeyHolder(preferences: SharedPreferences) : KeyHolder {

    private val store = ByteArrayPrefDelegate(preferences)
    private var keyHolderIv: ByteArray? by store
    private var keyHolderKey: ByteArray? by store
    private var keyHolderSalt: ByteArray? by store

    override fun getIv(): ByteArray? = keyHolderIv

    override fun getKey(): ByteArray? = keyHolderKey

    override fun getSalt(): ByteArray? = keyHolderSalt

    override fun setIv(bArr: ByteArray?) {
        keyHolderIv = bArr
    }

    override fun setKey(bArr: ByteArray?) {
        keyHolderKey = bArr
    }

    override fun setSalt(bArr: ByteArray?) {
        keyHolderSalt = bArr
    }
}
