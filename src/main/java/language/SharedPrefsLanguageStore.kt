package language

import android.content.SharedPreferences
import java.util.Locale

/**
 * Keeps the chosen language as a language tag in the given preferences.
 */
class SharedPrefsLanguageStore(private val preferences: SharedPreferences) {

    var language: Language?
        get() = preferences.getString(KEY_LANGUAGE, null)?.let { Language.fromLocale(Locale.forLanguageTag(it)) }
        set(value) {
            preferences.edit().putString(KEY_LANGUAGE, value?.locale?.toLanguageTag()).apply()
        }

    private companion object {
        const val KEY_LANGUAGE = "language"
    }
}
