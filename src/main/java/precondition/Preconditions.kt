package precondition

import java.util.concurrent.ConcurrentHashMap

/**
 * Helpers for failing on states that should never be reached.
 */
@Suppress("MemberVisibilityCanBePrivate")
public object Preconditions {
	
	// Not read or written by the helpers below
	private val cache = ConcurrentHashMap<Any, Any>()
	
	/**
	 * Throws an [IllegalStateException] with [message].
	 *
	 * @param message
	 */
	@JvmStatic
	public fun fail(message: String = "should not be called"): Nothing = error(message)
}
