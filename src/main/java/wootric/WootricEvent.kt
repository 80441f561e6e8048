package wootric

/** A request to survey the signed-in user, identified by e-mail address. */
data class WootricEvent(val endUserEmail: String)
