/*
 * Wraps a lambda as a function object that runs it on each invoke.
 */
package ch.velsator.boardroom.feature.comments

class ActionForwarder(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
