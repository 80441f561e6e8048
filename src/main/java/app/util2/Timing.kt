/*
 * Runs the block, logs its wall-clock duration in milliseconds under the tag, and returns that
 * duration.
 */
package app.util2

import timber.log.Timber

inline fun measureBlockMillis(tag: String, block: () -> Unit): Long {
    var time = System.currentTimeMillis()
    block()
    time = System.currentTimeMillis() - time
    Timber.i("$tag : time spend : $time")
    return time
}
