package language

import java.util.Locale

/**
 * The languages the app offers. Profile screens list them in this order.
 */
enum class Language(val locale: Locale) {
    EN(Locale.ENGLISH),
    DE(Locale.GERMAN),
    FR(Locale.FRENCH),
    IT(Locale.ITALIAN);

    companion object {
        fun fromLocale(locale: Locale): Language? = values().firstOrNull { it.locale.language == locale.language }
    }
}
