package prefs

/**
 * The user's pioneer and ambassador participation, as stored and as sent to the server.
 */
data class ParticipantFlags(
    val pioneer: Boolean,
    val ambassador: Boolean,
)
