package rx

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * Schedulers of the app's Rx streams: background work runs on the I/O pool.
 */
object RxSchedulers {
    fun background(): Scheduler = Schedulers.io()
}
