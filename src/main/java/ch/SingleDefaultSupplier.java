/*
 * Turns a Completable source into a Single. When the source completes, the Single succeeds with a
 * value from the supplier if one was given, otherwise with defaultValue. An error from the source
 * passes straight through, and the upstream disposable is forwarded unchanged, so disposing the
 * Single disposes the source subscription.
 */
package ch;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;

import java.util.concurrent.Callable;

public final class SingleDefaultSupplier extends Single {
    final CompletableSource source;

    final Object defaultValue;

    final Callable supplier;

    public SingleDefaultSupplier(CompletableSource source, Callable supplier, Object defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
        this.supplier = supplier;
    }

    @Override
    protected void subscribeActual(final SingleObserver observer) {
        source.subscribe(new ValueObserver(observer));
    }

    final class ValueObserver implements CompletableObserver {
        private final SingleObserver downstream;

        ValueObserver(SingleObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onComplete() {
            Object v;

            // A non-null supplier wins over defaultValue and is called anew on each completion, so
            // every subscriber can get a fresh value.
            if (supplier != null) {
                try {
                    v = supplier.call();
                } catch (Throwable e) {
                    // Fatal errors such as VirtualMachineError are rethrown rather than delivered
                    // to the observer.
                    Exceptions.throwIfFatal(e);
                    downstream.onError(e);
                    return;
                }
            } else {
                v = defaultValue;
            }

            // A null from either path becomes a NullPointerException error instead of reaching
            // onSuccess.
            if (v == null) {
                downstream.onError(new NullPointerException("The value supplied is null"));
            } else {
                downstream.onSuccess(v);
            }
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }
    }
}
