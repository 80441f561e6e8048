package setup

/**
 * Implemented by MainActivity and handed to its screens: a screen that takes over the window
 * hides the activity's banner through it.
 */
interface ActionTargetBase {
    fun hideBanner()
}
