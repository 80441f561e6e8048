/*
 * Adapts a function over maps of integer keys to member lists into a ValueSink. Equality and hash
 * code follow the wrapped function, so two wrappers around the same function are equal.
 */
package ch.velsator.boardroom.feature.comments

import app.agenda.Member as User
import app.viewmodel.ValueSink

class FunctionObserver(
    private val function: (Map<Int, List<User>>) -> Unit,
) : ValueSink<Map<Int, List<User>>> {
    override fun accept(value: Map<Int, List<User>>) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
