/*
 * Adapts a Kotlin function to ValueSink, forwarding each accepted value straight to that function.
 */
package app.sync3

import app.viewmodel.ValueSink
import kotlin.jvm.internal.FunctionAdapter

internal class LifecycleObserverWrapper<T>(private val function: (T) -> Unit) : ValueSink<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun accept(value: T) {
        function(value)
    }

    /**
     * Any sink adapter around the same function counts as equal, which matches hashCode below.
     */
    override fun equals(other: Any?): Boolean =
        other is ValueSink<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
