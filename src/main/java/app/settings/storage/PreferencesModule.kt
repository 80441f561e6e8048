/*
 * Builds the app's preference files and the stores backed by them: a plain private file and an
 * encrypted file whose master key comes from provideMainKey. Each store object wraps whatever
 * SharedPreferences the caller passes in, so which file a store uses is decided where these
 * functions are called.
 */
package app.settings.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.core.endpoint.EndpointHolder

class PreferencesModule {

    /**
     * Key names are encrypted with deterministic AES256-SIV so lookups by key still work, values
     * are encrypted with AES256-GCM, and the file is named save_prefs.
     */
    fun createEncryptedPreferences(app: App, mainKey: MasterKey): SharedPreferences {
        return EncryptedSharedPreferences.create(
            app,
            "save_prefs",
            mainKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * MODE_PRIVATE keeps the boardroom file readable only by this app.
     */
    fun providePreferences(app: App): SharedPreferences {
        return app.getSharedPreferences("boardroom", Context.MODE_PRIVATE)
    }

    fun provideSessionStore(sharedPreferences: SharedPreferences, endpointRepository: EndpointHolder): AppSessionStore {
        return AppSessionStore(sharedPreferences, endpointRepository)
    }

    /**
     * Creates or reuses the Keystore master key under this fixed alias with the AES256_GCM scheme,
     * for use by createEncryptedPreferences.
     */
    fun provideMainKey(app: App): MasterKey {
        return MasterKey.Builder(app, "2ea61692-cfe7-4554-a823-5a7ecc2e0b6d")
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
    }

    fun provideDynamicHostStore(sharedPreferences: SharedPreferences): DynamicHostStore =
        DynamicHostStore(sharedPreferences)

    fun provideEndpointStore(sharedPreferences: SharedPreferences): EndpointStore =
        EndpointStore(sharedPreferences)

    fun provideToggleStore(sharedPreferences: SharedPreferences, endpointRepository: EndpointHolder): FeatureToggleStore =
        FeatureToggleStore(sharedPreferences, endpointRepository)

    fun provideSettingsStore(sharedPreferences: SharedPreferences): SetupStore =
        SetupStore(sharedPreferences)
}
