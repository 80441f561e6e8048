/*
 * Builds the support panel's list of clickable items and turns each click into an analytics event
 * and a one-shot UI event on a shared flow. refreshItems completes a deferred item list, either
 * full or limited, and separately checks the device actions to decide whether a feedback item is
 * appended. The two deferreds are combined into the state LiveData. A full refresh also fetches or
 * reuses a stored token, which completes a deferred that the chat item waits on before it emits an
 * OpenWebPage event.
 */
package ch.velsator.boardroom.feature.supportpanel

import app.analytics.EventTracker
import android.content.SharedPreferences
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.core.base.BaseViewModel
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.deviceactions.model.DeviceActionType
import app.deviceactions.DeviceActionApi
import app.schedulers.SchedulerProvider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit
import app.prefs2.InstantPrefDelegate
import app.prefs2.PrefStringDelegate
import app.state.Once
import sync.api.service.BoardroomService
import timber.log.Timber
import app.util.emitOnce
import app.util.toInstant2

class SupportPanelViewModel(
    private val analytics: EventTracker,
    sharedPreferences: SharedPreferences,
    private val syncService: BoardroomService,
    private val deviceActionService: DeviceActionApi,
    dispatchersProvider: SchedulerProvider
) : BaseViewModel(
    dispatchersProvider
) {

    companion object;

    sealed class ItemType {
        object PrimaryType : ItemType()
        object SecondaryType : ItemType()
    }

    data class SupportPanelItem(
        @DrawableRes val icon: Int,
        @StringRes val title: Int,
        @StringRes val subtitle: Int?,
        val type: ItemType,
        val onClickListener: View.OnClickListener
    )

    /**
     * Completed by updateItems. A CompletableDeferred completes only once, so only the list from
     * the first refreshItems call, full or limited, takes effect.
     */
    private val _itemsFlow = CompletableDeferred<List<SupportPanelItem>>()
    /**
     * Completed only when the device actions contain a DebugReport entry. Otherwise it is never
     * completed and no feedback item appears.
     */
    private val _tokenStateFlow = CompletableDeferred<SupportPanelItem?>()

    /**
     * Appends the optional feedback item to the end of the item list. For example, the limited
     * list [Web, Help, SendLogs] plus a feedback item gives four entries with feedback last. A
     * null feedback item adds nothing, because listOfNotNull drops it.
     */
    private val _state = combine(
        _itemsFlow.emitOnce(
            emptyList()
        ),
        _tokenStateFlow.emitOnce(
            null
        ),
        { items, feedbackItem -> items.orEmpty().plus(listOfNotNull(feedbackItem)) }
    )
    val state: LiveData<List<SupportPanelItem>> = _state.asLiveData(coroutineContext)


    /**
     * Has no replay or buffer, so emit suspends until the current collectors receive the value. An
     * event emitted while nothing collects is lost.
     */
    private val _events = MutableSharedFlow<Once<SupportPanelEvent>>()
    val events: SharedFlow<Once<SupportPanelEvent>> = _events

    /**
     * updateItems completes the item list synchronously, while loadDeviceActions runs in a
     * coroutine and may add the feedback item later.
     */
    fun refreshItems(fullRefresh: Boolean) {
        updateItems(fullRefresh)
        loadDeviceActions()
    }

    data class WebPageAddress(
        @StringRes val base: Int,
        val arguments: String? = null
    )

    sealed class SupportPanelEvent {
        object RestartDevice : SupportPanelEvent()
        object SendLogs : SupportPanelEvent()
        object FeedbackRequested : SupportPanelEvent()
        object OpenHelp : SupportPanelEvent()
        class OpenWebPage(val webPageAddress: WebPageAddress) : SupportPanelEvent()
    }

    private fun createRestartItem() = SupportPanelItem(
        R.drawable.support_ic_restart,
        R.string.support_button_restart,
        R.string.support_button_restart_text,
        ItemType.SecondaryType
    ) { restartDevice() }

    private fun createSendLogsItem() = SupportPanelItem(
        R.drawable.support_ic_email,
        R.string.support_send_logs,
        null,
        ItemType.SecondaryType
    ) { openLogUpload() }

    private fun createFeedbackItem() = SupportPanelItem(
        R.drawable.support_ic_email,
        R.string.support_send_feedback,
        null,
        ItemType.SecondaryType
    ) { openFeedbackPage() }

    private fun createHelpItem() = SupportPanelItem(
        R.drawable.support_ic_info,
        R.string.support_faq,
        null,
        ItemType.SecondaryType
    ) { sendHelpRequest() }

    /**
     * A click waits up to 4000 ms for the token. If it is still missing after that,
     * withTimeoutOrNull yields null and the page opens without a token query.
     */
    private fun createTokenItem() = SupportPanelItem(
        R.drawable.support_ic_chat,
        R.string.support_chat_title,
        R.string.support_button_chat_text,
        ItemType.PrimaryType
    ) { launch { openWebPage(withTimeoutOrNull(4000) { continuation.await() }) } }

    private fun createWebItem() = SupportPanelItem(
        R.drawable.support_ic_helpdesk,
        R.string.support_button_feedback_title,
        R.string.support_button_feedback_text,
        ItemType.PrimaryType
    ) { openSupportDialog() }

    private fun createShareItem() = SupportPanelItem(
        R.drawable.support_ic_roadmap,
        R.string.support_button_roadmap_title,
        R.string.support_button_roadmap_text,
        ItemType.PrimaryType
    ) { showConfirmationDialog() }

    /**
     * Primary items come first, then secondary ones. Only this list contains the token item, whose
     * token is requested in updateItems.
     */
    private fun getFullItems() = listOf(
        createShareItem(),
        createTokenItem(),
        createWebItem(),
        createRestartItem(),
        createHelpItem(),
        createSendLogsItem()
    )

    private fun getLimitedItems() = listOf(
        createWebItem(),
        createHelpItem(),
        createSendLogsItem()
    )

    /**
     * Only a full refresh starts the token request. This matters because the token item is the
     * only one that awaits it.
     */
    private fun updateItems(fullRefresh: Boolean) {
        val items = if (fullRefresh) {
            refreshProductboardToken()
            getFullItems()
        } else {
            getLimitedItems()
        }
        _itemsFlow.complete(items)
    }

    private fun loadDeviceActions() {
        launch {
            try {
                val actions = deviceActionService.getDeviceActions()
                // rawResults may be null. The comparison with true treats that case as having no
                // DebugReport.
                if (actions.rawResults?.any { it.type == DeviceActionType.DebugReport } == true) {
                    _tokenStateFlow.complete(createFeedbackItem())
                }
            } catch (exception: Exception) {
                Timber.e(exception, "Exception during loading device actions")
            }
        }
    }

    private var productboardTokenPreference by PrefStringDelegate(sharedPreferences)
    private var productboardTokenRefreshAtPreference by InstantPrefDelegate(sharedPreferences)
    /**
     * Completed at most once by refreshProductboardToken and awaited by every token item click.
     */
    private val continuation = CompletableDeferred<String?>()
    private fun refreshProductboardToken() {
        launch {
            // Reuse the stored token unless its refresh time is less than 12 hours away
            if (!Instant.now().plus(
                    12,
                    ChronoUnit.HOURS
                ).isAfter(productboardTokenRefreshAtPreference) && productboardTokenPreference != null
            ) {
                // The delegated preference is read again into a local value, because a delegated
                // property cannot be smart-cast after the null check above.
                val token = productboardTokenPreference
                if (token != null) {
                    continuation.complete(token)
                } else {
                    Timber.e("Productboard token is null but token do not need to be refreshed")
                }
            } else {
                try {
                    // If the response has no results, or the request throws, the deferred is not
                    // completed. Waiting clicks then fall back to opening the page without a token
                    // after the timeout.
                    val tokenBody = syncService.getProductboardToken().results
                    if (tokenBody != null) {
                        val token = tokenBody.token
                        continuation.complete(token)
                        // The token and its refresh time are stored only after a successful fetch,
                        // so the next full refresh can reuse them.
                        productboardTokenPreference = token
                        productboardTokenRefreshAtPreference = tokenBody.refreshAt.toInstant2()
                    }
                } catch (exception: Exception) {
                    Timber.e(exception, "Exception when requesting Productboard token")
                }
            }
        }
    }

    /**
     * A token "abc" gives the arguments "?token=abc". A null token leaves the arguments null.
     */
    private fun openWebPage(token: String?) {
        val queryString = token?.let { "?token=$it" }
        val address =
            WebPageAddress(
                R.string.support_chat_url,
                queryString
            )
        launch { _events.emit(Once(SupportPanelEvent.OpenWebPage(address))) }
    }

    private fun openSupportDialog() {
        val address =
            WebPageAddress(R.string.support_title)
        launch { _events.emit(Once(SupportPanelEvent.OpenWebPage(address))) }
    }

    /**
     * Tracks the event, then asks the UI to open the page at R.string.faq_url.
     */
    private fun showConfirmationDialog() {
        analytics.track(EventTracker.Event.SupportFaqEvent)

        val address =
            WebPageAddress(R.string.faq_url)
        launch { _events.emit(Once(SupportPanelEvent.OpenWebPage(address))) }
    }

    /**
     * Each of the handlers below tracks its own event and then emits a parameterless event for the
     * UI to act on.
     */
    private fun restartDevice() {
        analytics.track(EventTracker.Event.ChatEvent)
        launch { _events.emit(Once(SupportPanelEvent.RestartDevice)) }
    }

    private fun sendHelpRequest() {
        analytics.track(EventTracker.Event.FaqEvent)
        launch { _events.emit(Once(SupportPanelEvent.OpenHelp)) }
    }

    private fun openLogUpload() {
        analytics.track(EventTracker.Event.EmailEvent)
        launch { _events.emit(Once(SupportPanelEvent.SendLogs)) }
    }

    private fun openFeedbackPage() {
        analytics.track(EventTracker.Event.LogsEmailEvent)
        launch { _events.emit(Once(SupportPanelEvent.FeedbackRequested)) }
    }

}
