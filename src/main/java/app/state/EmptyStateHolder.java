/*
 * Once subclass whose value is always Unit.INSTANCE, for events that carry no data.
 */
package app.state;

import kotlin.Unit;

public final class EmptyStateHolder extends Once<Unit> {
    public EmptyStateHolder() {
        super(Unit.INSTANCE);
    }
}
