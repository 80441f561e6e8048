package validation

import app.util.isWebUrl
import timber.log.Timber

/**
 * Checks the url of a file to download; an invalid one is logged with the label that says whose
 * url it is.
 */
object TextMatcher {
    fun isValid(url: String?, label: String): Boolean =
        url.isWebUrl().also { valid -> if (!valid) Timber.w("invalid url of $label: $url") }
}

fun String.isValid(label: String): Boolean = TextMatcher.isValid(this, label)
