/*
 * Exposes item detail screen state as LiveData, joining built detail items with loaded history.
 * Both come from one input flow seeded from saved state: details rebuild only on a changed input,
 * while history restarts on every emission, so re-emitting the same input reloads history alone.
 */
package app.selvenor

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.core.base.BaseViewModel
import app.schedulers.SchedulerProvider
import app.util.getRequired
import app.util.lastValue
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

internal class ItemDetailViewModel(
    getDetails: MiriRaItemFactory,
    getHistory: MiriRaLoader,
    dispatchersProvider: SchedulerProvider,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(dispatchersProvider) {

    /**
     * replay = 1 keeps the seeded input for collectors that start after it, such as LiveData
     * observers, and for the retry re-emit.
     */
    private val events = MutableSharedFlow<MiriRaInput>(replay = 1).also { flow ->
        launch {
            flow.emit(
                MiriRaInput(
                    savedStateHandle.getRequired("roomId"),
                    savedStateHandle.getRequired("mode"),
                    savedStateHandle.getRequired("itemId"),
                    savedStateHandle.get("attachedAgendaItemId"),
                    savedStateHandle.get("attachedItemId"),
                ),
            )
        }
    }

    /**
     * combine waits until both branches have emitted, then puts detail items before history items
     * on each update.
     */
    val state = combine(
        events.distinctUntilChanged().map { with(getDetails) { it.buildItems() } },
        events.flatMapLatest { event ->
            getHistory.observeMiriRa(
                event,
                { failure -> emitFailure(failure) },
                // Re-emits the last input so the history is loaded again.
                { launch { events.lastValue()?.let { events.emit(it) } } },
            )
        },
    ) { details, history -> details + history }.asLiveData()

    companion object
}
