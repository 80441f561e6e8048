package app.updates

import android.content.Context

/**
 * The -1 fallback is below any server minimum, so update checks continue.
 */
class AppVersionProvider(private val context: Context) {

  // -1 when the package info can't be read
  fun getVersionCode(): Long = context.packageManager?.getPackageInfo(context.packageName, 0)
    ?.longVersionCode
    ?: -1L

}
