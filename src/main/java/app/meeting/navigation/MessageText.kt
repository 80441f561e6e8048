/*
 * Kinds of message text: EmptyText takes the constructor default, the others wrap caller-supplied
 * text.
 */
package app.meeting.navigation

sealed class MessageText(val text: String = "") {
    object EmptyText : MessageText()

    class PlainText(text: String) : MessageText(text)

    class LabelText(text: String) : MessageText(text)

    class HintText(text: String) : MessageText(text)
}
