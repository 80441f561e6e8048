/*
 * Wraps a plain lambda as a ValueSink, with equality and hashing taken from the wrapped function
 * instance.
 */
package app.util

import app.viewmodel.ValueSink

class ObserverFunctionAdapter<T>(val function: (T) -> Unit) : ValueSink<T> {
    override fun accept(value: T) = function(value)

    override fun equals(other: Any?): Boolean {
        return other is ValueSink<*> && other is ObserverFunctionAdapter<*> && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
