package app.navdrawer

/**
 * Moves a flow on by one step; each implementation decides from its own state where a step leads.
 */
interface FileViewerNavigation {

    fun navigate(action: FileViewerNavigationAction)

    /** Goes on to the flow's next screen, e.g. after sign-in to the set-up screens. */
    fun startNavHostDefaults() = navigate(FileViewerNavigationAction.Next)

    /** The same step, as the PIN set-up screen names it. */
    fun next() = navigate(FileViewerNavigationAction.Next)

    /** Leaves the current screen of the flow. */
    fun navigateBack() = navigate(FileViewerNavigationAction.Back)

    sealed class FileViewerNavigationAction {
        object Next : FileViewerNavigationAction()
        object Back : FileViewerNavigationAction()
    }
}
