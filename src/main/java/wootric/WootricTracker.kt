package wootric

import com.wootric.androidsdk.Wootric

/** Hands a survey request to the survey SDK. */
object WootricTracker {
    fun track(wootric: Wootric, event: WootricEvent) {
        wootric.setEndUserEmail(event.endUserEmail)
        wootric.survey()
    }
}
