/*
 * Adapts a Boolean callback to a ValueSink that forwards each accepted value to that callback.
 * Equality and hash code follow the wrapped function, so two wrappers around the same function
 * compare equal and hash alike.
 */
package ch.velsator.boardroom.flows.meeting

import kotlin.jvm.internal.FunctionAdapter
import app.viewmodel.ValueSink

private class FunctionObserver(private val function: (Boolean) -> Unit) :
    ValueSink<Boolean>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun accept(p0: Boolean) {
        function.invoke(p0)
    }

    override fun equals(other: Any?): Boolean {
        return other is ValueSink<*> && other is FunctionAdapter && this.functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
