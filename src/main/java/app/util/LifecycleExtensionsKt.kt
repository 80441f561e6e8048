/*
 * Ties callbacks to a LifecycleOwner: a one-time action on destroy, a resumed-state check,
 * LiveData observers bound to the owner (one of them skipping nulls), and collection of one-shot
 * failure events from a flow through LifecycleCollector.
 */
package app.util

import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.flow.LifecycleCollector
import app.state.Once
import ch.velsator.boardroom.core.exception.Failure
import androidx.lifecycle.DefaultLifecycleObserver

internal fun LifecycleOwner.runOnceOnLifecycleEvent(
    action: () -> Unit,
) {
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            action()
            // Removing itself after the action limits it to a single run per registration.
            this@runOnceOnLifecycleEvent.lifecycle.removeObserver(this)
        }
    })
}

internal inline fun LifecycleOwner.isResumed(): Boolean = lifecycle.currentState
    .isAtLeast(Lifecycle.State.RESUMED)

internal fun <T> LifecycleOwner.observe(
    liveData: LiveData<T>,
    body: (T) -> Unit,
) = liveData.observe(this, body)

/**
 * Each event's content is taken and passed on only when it is non-null; content that is not a
 * Failure makes the cast throw.
 */
internal fun LifecycleOwner.collectFailures(
    flow: Flow<Once<*>>,
    body: (Failure) -> Unit,
) = LifecycleCollector(this, flow) { event ->
    (event.take() as Failure?)?.let(body)
}

public fun <T> LifecycleOwner.observeNonNull(
    liveData: LiveData<T>,
    body: (T) -> Unit,
) {
    liveData.observe(this) { if (it != null) body(it) }
}

/** The same, with the owner passed first (as the filters sheet and the profile screen call it). */
@JvmName("observeNonNullOf")
public fun <T> observeNonNull(owner: LifecycleOwner, liveData: LiveData<T>, body: (T) -> Unit) = owner.observeNonNull(liveData, body)
