/*
 * A CancellationException built with a null message.
 */
package app.viewmodel;

import java.util.concurrent.CancellationException;

public final class ScopeCancelledException extends CancellationException {
    public ScopeCancelledException() {
        super(null);
    }
}
