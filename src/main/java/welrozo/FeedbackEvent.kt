package welrozo

/**
 * What the meeting feedback rows report to the overview: expanding a question, a reload after
 * the feedback changed, and the actions the overview screen carries out (submitting the typed
 * feedback, rating the app, contacting support, opening the feedback item).
 */
sealed class FeedbackEvent {
    data class ExpandEvent(val id: String) : FeedbackEvent()

    object RefreshEvent : FeedbackEvent()

    data class Submit(val value: String) : FeedbackEvent()

    object RateApp : FeedbackEvent()

    object ContactSupport : FeedbackEvent()

    object Open : FeedbackEvent()
}
