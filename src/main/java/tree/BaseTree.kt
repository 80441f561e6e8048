package tree

import timber.log.Timber

/**
 * A Timber tree with a lowest priority: isLoggable answers true for an entry below level, which
 * the subclass then leaves out.
 */
abstract class BaseTree(private val level: Int) : Timber.Tree() {

    fun isLoggable(priority: Int, tag: String?, message: String, t: Throwable?): Boolean = priority < level
}
