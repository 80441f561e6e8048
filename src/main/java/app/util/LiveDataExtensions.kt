/*
 * Extension helpers that build derived LiveData, mostly by wrapping a source in a MediatorLiveData
 * and forwarding values through ObserverFunctionAdapter or ValueSink objects. The coroutine
 * helpers compute values off the main thread and then set mediator values or add sources inside a
 * main-thread context, which MediatorLiveData requires. The combine family nests zipPair and
 * MergedLiveData to fan in three to five sources and hands the builder nullable parts.
 */
package app.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.schedulers.SchedulerProvider
import app.viewmodel.HasLifecycle
import app.viewmodel.MutableLiveData
import app.viewmodel.ValueSink
import androidx.lifecycle.map
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

inline fun <T> HasLifecycle.observeTo(source: LiveData<T>, destination: MutableLiveData<T>) {
    source.observe(this, ObserverFunctionAdapter { destination.value = it })
}

/**
 * Exposes the mediator from switchMapInternal only as read-only LiveData; each new source value
 * swaps which inner LiveData feeds the result, as SwitchMapObserver handles it.
 */
inline fun <T, R> CoroutineScope.switchMap(
    source: LiveData<T>,
    noinline switchMapFunction: suspend (T) -> LiveData<R>
): LiveData<R> = switchMapInternal(source, switchMapFunction)

inline fun <T, R> CoroutineScope.switchMapInternal(
    source: LiveData<T>,
    noinline switchMapFunction: suspend (T) -> LiveData<R>
): MediatorLiveData<R> {
    // Creating a MediatorLiveData for the result of the switchMap.
    val result = MediatorLiveData<R>()

    // Adding the source LiveData to the mediator, and using the SwitchMapObserver
    // to handle changes from the source.
    result.addSource(source, SwitchMapObserver(this, switchMapFunction, result))

    // Returning the result of the switchMap operation.
    return result
}

/**
 * The first value is always emitted; after that a value is emitted and remembered only when
 * compare(last, value) returns true, so compare means "should emit", not "is equal". Example with
 * compare = { a, b -> a != b }: inputs 1, 1, 2 emit 1 then 2.
 */
inline fun <T> LiveData<T>.distinctUntilChanged(crossinline compare: (T?, T) -> Boolean): LiveData<T> {
    val d = MediatorLiveData<T>()
    d.addSource(this, object : ValueSink<T> {
        private var first = false
        private var last: T? = null
        override fun accept(value: T) {
            // wasSet holds the state from before the flag flips, so the first call skips compare
            // while last is still null.
            val wasSet: Boolean = first
            if (!first) {
                first = true
            }
            if (!wasSet || compare(last, value)) {
                last = value
                d.value = value
            }
        }
    })
    return d
}

/**
 * Null values from the source are dropped rather than forwarded, so the result keeps its previous
 * value.
 */
inline fun <T> LiveData<T?>.filterNotNull(): LiveData<T> {
    val d = MediatorLiveData<T>()
    d.addSource(this, ObserverFunctionAdapter {
        it?.let {
            d.value = it
        }
    })
    return d
}

fun Triple<*, *, *>.hasNullField(): Boolean {
    return this.first == null || this.second == null || this.third == null
}

/**
 * Each source value starts its own coroutine in the receiver scope and earlier ones are not
 * cancelled, so results land in the order the mapping calls finish.
 */
inline fun <T, R> CoroutineScope.mapAsync(
    source: LiveData<T>,
    noinline mapFunction: suspend (T) -> R
): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(source, ObserverFunctionAdapter { t ->
        launch {
            val mapped = mapFunction(t)
            withContext(Dispatchers.Main) {
                result.value = mapped
            }
        }
    })
    return result
}

inline fun <T, R> LiveData<List<T>>.mapList(crossinline mapper: (T) -> R): LiveData<List<R>> {
    return this.map { l -> l.map(mapper) }
}

/**
 * Pairs each new value with the one before it by reading the mediator's own last pair. Example:
 * inputs 1, 2, 3 give (null, 1), (1, 2), (2, 3).
 */
inline fun <T> LiveData<T>.pairwise(): LiveData<Pair<T?, T>> {
    val d = MediatorLiveData<Pair<T?, T>>()
    d.addSource(this, ObserverFunctionAdapter {
        val prev = d.value
        d.value = prev?.second to it
    })
    return d
}

/**
 * Groups a and b through zipPair and c, d, e through combineThreeTuples, then unpacks both into
 * the builder; when either group's value is null, all of its fields reach the builder as null.
 */
inline fun <A, B, C, D, E, R> combineFive(
    a: LiveData<A>,
    b: LiveData<B>,
    c: LiveData<C>,
    d: LiveData<D>,
    e: LiveData<E>,
    crossinline builder: (A?, B?, C?, D?, E?) -> R
): LiveData<R> =
    MergedLiveData(
        first = a.zipPair(b),
        second = combineThreeTuples(c, d, e)
    ) { p, u -> builder(p?.first, p?.second, u?.first, u?.second, u?.third) }

inline fun <A, B, C, D, R> combineFour(
    a: LiveData<A>,
    b: LiveData<B>,
    c: LiveData<C>,
    d: LiveData<D>,
    crossinline builder: (A?, B?, C?, D?) -> R
): LiveData<R> =
    MergedLiveData(
        first = a.zipPair(b),
        second = c.zipPair(d)
    ) { p, q -> builder(p?.first, p?.second, q?.first, q?.second) }

inline fun <A, B, C, R> combineThree(
    a: LiveData<A>,
    b: LiveData<B>,
    c: LiveData<C>,
    crossinline builder: (A?, B?, C?) -> R
): LiveData<R> = MergedLiveData(
    first = a.zipPair(b),
    second = c
) { p, o -> builder(p?.first, p?.second, o) }

inline fun <A, B, C, D> combineFourTuples(
    a: LiveData<A>,
    b: LiveData<B>,
    c: LiveData<C>,
    d: LiveData<D>
): LiveData<Quadruple<A?, B?, C?, D?>> =
    combineFour(a, b, c, d, builder = ::Quadruple)

inline fun <A, B, C, D, E> combineFiveTuples(
    a: LiveData<A>,
    b: LiveData<B>,
    c: LiveData<C>,
    d: LiveData<D>,
    e: LiveData<E>
): LiveData<Quintuple<A?, B?, C?, D?, E?>> =
    combineFive(a, b, c, d, e, builder = ::Quintuple)

inline fun <A, B, C> combineThreeTuples(
    a: LiveData<A>,
    b: LiveData<B>,
    c: LiveData<C>
): LiveData<Triple<A?, B?, C?>> =
    combineThree(a, b, c, builder = ::Triple)

inline fun <A, B, R> LiveData<A>.combineWith(
    b: LiveData<B>,
    noinline builder: (A?, B?) -> R
): MergedLiveData<A, B, R> = MergedLiveData(this, b, builder)

inline fun <A, B> LiveData<A>.zipPair(b: LiveData<B>): ZipLiveData<A?, B?> =
    ZipLiveData(this, b)

inline fun <T> LifecycleOwner.observeWith(liveData: LiveData<T>, noinline handler: (T) -> Unit) {
    liveData.observe(this, ValueSink { handler(it) })
}


/**
 * The value is set at construction, so observers receive initialValue once they become active.
 */
fun <T> liveDataOf(initialValue: T): LiveData<T> = object: LiveData<T>() { init { value = initialValue} }

inline fun <T, R> CoroutineScope.switchMapOn(
    dispatchersProvider: SchedulerProvider,
    source: LiveData<T>,
    noinline switchMapFunction: suspend (T) -> MutableLiveData<R>
): MediatorLiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(
        source,
        SwitchMapOnObserver(this, switchMapFunction, dispatchersProvider, result)
    )
    return result
}

/**
 * Runs provider on ioScheduler in GlobalScope, which ties the work to no lifecycle; the result
 * stays empty until the returned LiveData is attached on mainScheduler, and then mirrors it.
 */
inline fun <T> SchedulerProvider.asLiveData(crossinline provider: suspend () -> LiveData<T>): LiveData<T> {
    val result = MediatorLiveData<T>()
    GlobalScope.launch(ioScheduler) {
        val source = provider()
        withContext(mainScheduler) {
            result.addSource(source, ObserverFunctionAdapter { result.value = it })
        }
    }
    return result
}
