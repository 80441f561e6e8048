package app.core.base

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import app.schedulers.DefaultSchedulerProvider
import app.schedulers.SchedulerProvider
import app.state.Once
import app.viewmodel.ScopedViewModel
import ch.velsator.boardroom.core.exception.Failure
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Base view model with its own coroutine scope and a stream of failure events.
 */
abstract class BaseViewModel(protected val dispatchers: SchedulerProvider = DefaultSchedulerProvider.INSTANCE) :
    ScopedViewModel(), CoroutineScope {
    private val job = Job()
    /**
     * Coroutines launched in this scope run on dispatchers.mainScheduler and are cancelled with job in
     * onCleared.
     */
    override val coroutineContext: CoroutineContext = job + dispatchers.mainScheduler
    /**
     * One replayed value plus one buffer slot with DROP_OLDEST, so tryEmit never fails or
     * suspends. A new collector gets the latest event.
     */
    private val events = MutableSharedFlow<Once<Failure>>(1, 1, BufferOverflow.DROP_OLDEST)

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    // Emits an already consumed event, replacing the last replayed failure.
    protected fun emitSuccess() {
        events.tryEmit(Once<Failure>(Failure.NoFailure).apply { consume() })
    }

    @JvmName("getFailureEvents") // so that a subclass may have its own `events` property
    fun getEvents(): Flow<Once<Failure>> = events.distinctUntilChanged().filterNotNull()

    protected open fun emitFailure(failure: Failure) {
        events.tryEmit(Once(failure))
    }
}
