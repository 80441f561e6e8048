package language

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Holds the app's language. App sets the store before its base context is wrapped; activities
 * wrap their base context so their resources follow the stored language. With no language stored,
 * the system's language stays.
 */
object LanguageSettings {

    private var store: SharedPrefsLanguageStore? = null

    fun initStore(store: SharedPrefsLanguageStore) {
        this.store = store
    }

    fun getLanguage(): Language? = store?.language

    fun currentLanguage(): Language? = getLanguage()

    fun wrapContext(base: Context): Context {
        val language = getLanguage() ?: return base
        Locale.setDefault(language.locale)
        val configuration = Configuration(base.resources.configuration)
        configuration.setLocale(language.locale)
        return base.createConfigurationContext(configuration)
    }

    @Suppress("DEPRECATION")
    fun applyLanguage(context: Context, language: Language) {
        Locale.setDefault(language.locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(language.locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
