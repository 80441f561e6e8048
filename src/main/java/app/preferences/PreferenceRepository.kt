package app.preferences

/**
 * The app's stored preferences, as the meeting screen's view model factory hands them on. No
 * caller reads a preference through it yet.
 */
class PreferenceRepository
