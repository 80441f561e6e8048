package settings

import javax.inject.Inject

/** The app-wide settings the meeting overview is injected with; the overview reads none of them yet. */
class AppSettings @Inject constructor()
