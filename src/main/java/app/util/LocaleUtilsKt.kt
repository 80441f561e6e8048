/*
 * First locale of the list, or Locale.getDefault() when the list is empty.
 */
package app.util

import android.os.LocaleList
import java.util.Locale

internal val LocaleList.firstLocale: Locale
    get() = if (size() > 0) get(0) else Locale.getDefault()
