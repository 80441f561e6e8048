package stetho

/**
 * Stand-in for the Stetho debug bridge (Chrome DevTools inspection of the app), which no
 * registry here serves: initialize() starts no inspector.
 */
class StethoUtils {
    fun initialize() = Unit
}
