/*
 * Function object whose invoke runs the wrapped lambda once per call.
 */
package ch.velsator.boardroom.feature.comments

class ActionRunner(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
