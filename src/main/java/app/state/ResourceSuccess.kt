/*
 * Holds the loaded result in its own field; the Resource base receives the default null.
 */
package app.state

data class ResourceSuccess(val data: Any?) : Resource()
