/*
 * Completable that signals onComplete once, after a fixed delay, on the given scheduler. Each
 * subscription gets its own TimerDisposable. It is handed to the observer before the task is
 * scheduled and then takes ownership of the scheduled task, so disposing it cancels the pending
 * completion.
 */
package ch;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class CompletableTimer extends Completable {

    final long delay;
    final TimeUnit unit;
    final Scheduler scheduler;

    public CompletableTimer(long delay, TimeUnit unit, Scheduler scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(final CompletableObserver observer) {
        TimerDisposable d = new TimerDisposable(observer);
        // Sent before scheduling so the observer already holds a handle it can dispose while the
        // task is pending.
        observer.onSubscribe(d);

        Disposable scheduled = scheduler.scheduleDirect(d, delay, unit);

        d.setResource(scheduled);
    }

    static final class TimerDisposable extends AtomicReference<Disposable> implements Disposable, Runnable {

        private static final long serialVersionUID = 3167244060586201109L;
        final CompletableObserver downstream;

        TimerDisposable(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        void setResource(Disposable d) {
            // If dispose already ran, DisposableHelper.replace disposes the newly scheduled task
            // instead of storing it, so an early dispose still cancels the timer.
            DisposableHelper.replace(this, d);
        }

        @Override
        public void run() {
            downstream.onComplete();
        }
    }
}
