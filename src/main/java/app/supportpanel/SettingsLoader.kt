package app.supportpanel

import app.freshchat.FreshchatUser

interface SettingsLoader {
    /**
     * The chat user of the given id, or null when none is stored.
     */
    suspend fun loadSettings(sourceVersion: String): FreshchatUser?
}
