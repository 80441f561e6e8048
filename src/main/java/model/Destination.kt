package model

import app.agenda.MessageType

/**
 * The places of the meeting screen that the meeting flow sends the user to by route.
 */
enum class Destination(private val route: String) {
    Feedback(MessageType.Feedback.value);

    fun route(): String = route
}
