/*
 * A one-method callback taking a value and a Kotlin Continuation, returning an Object.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;

public interface SuspendAction {
    Object execute(Object obj, Continuation continuation);
}
