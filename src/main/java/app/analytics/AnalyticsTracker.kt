/*
 * Sends each event to App Center Analytics on a background coroutine after enriching its
 * properties. For tracked events it adds the profile and an internal-user flag, each allowed 500
 * ms. It then adds online state, plus the room id unless the event supplies one, and logs when
 * debug is on.
 */
package app.analytics

import app.auth.ApiService
import com.microsoft.appcenter.analytics.Analytics
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import setup.InternalUserChecker
import timber.log.Timber

class AnalyticsTracker(
    private val debug: Boolean,
    private val setupRepository: ApiService,
    private val internalDomainChecker: InternalUserChecker,
    private val analyticsContext: AnalyticsContext,
) : EventTracker {
    override fun track(event: EventTracker.Event) {
        // The room id is read before launching, so the event carries the room current at call time
        // rather than when the coroutine runs.
        val roomId = analyticsContext.getRoomIdOrDefault()
        GlobalScope.launch {
            val properties =
                (event.properties ?: emptyMap()).filterValues { !it.isNullOrBlank() }.toMutableMap()
            if (event.isTracked) {
                // On timeout this yields null, so user_id is left out instead of delaying the
                // event.
                withTimeoutOrNull(500) {
                    setupRepository.getProfile()
                }?.let { properties["user_id"] = it }
                withTimeoutOrNull(500) {
                    val isInternal = internalDomainChecker.isInternalUser() || !setupRepository.login("not_velsator_user")

                    properties["is_velsator"] = isInternal.toString()
                }
            }
            properties["is_online"] = analyticsContext.isOnline().toString()
            if (!properties.containsKey("room_id")) {
                properties["room_id"] = roomId
            }

            // App Center persistence flag: 2 = critical, 1 = normal
            val persistenceFlag = if (event.isSensitive) {
                2
            } else {
                1
            }
            val eventName = with(event) {
                // A category title "Room" with name "Open" gives "Room: Open"; a null title leaves
                // just the name.
                category.title?.plus(": $name") ?: name
            }
            logEvent(eventName, properties, event.isSensitive)
            Analytics.trackEvent(eventName, properties, persistenceFlag)
        }
    }

    private fun logEvent(
        eventName: String,
        additionalProperties: MutableMap<String, String?>,
        urgent: Boolean
    ) {
        if (debug) {
            Timber.i("Sending event: $eventName with additional prop: $additionalProperties (urgent: $urgent)")
        }
    }

    companion object
}
