/*
 * Answers intrinsic size queries for one layout node by passing them to the measure policy held in
 * Compose state, together with the node's outer coordinator and a list of its children. Until
 * updateMeasurePolicy supplies a policy, every query throws. The eight query methods differ only
 * in which policy query they call and whether they pass the regular or the lookahead child
 * measurables.
 */
package ui.layout

import androidx.compose.runtime.mutableStateOf
import app.ui.layout.MeasurePolicy

internal class IntrinsicSizeState(private val node: MembersSyncTaskFactory) {

    private companion object

    /**
     * Kept in mutableStateOf, so snapshot readers that read the policy are notified when it is
     * replaced.
     */
    private val measurePolicyState = mutableStateOf<MeasurePolicy?>(null)

    private var measurePolicy
        get() = measurePolicyState.value
        set(value) {
            measurePolicyState.value = value
        }

    /**
     * Precondition for every query: a null policy throws IllegalStateException through error.
     */
    private fun requireMeasurePolicy() = measurePolicy
        ?: error("Intrinsic size is queried but there is no measure policy in place.")

    fun minIntrinsicWidth(height: Int): Int =
        requireMeasurePolicy().minIntrinsicWidth(
            node.outerCoordinator, node.childMeasurables, height
        )

    fun maxIntrinsicWidth(height: Int): Int =
        requireMeasurePolicy().maxIntrinsicWidth(
            node.outerCoordinator, node.childMeasurables, height
        )

    fun minIntrinsicHeight(width: Int): Int =
        requireMeasurePolicy().minIntrinsicWidth(
            node.outerCoordinator, node.childLookaheadMeasurables, width
        )

    fun maxIntrinsicHeight(width: Int): Int =
        requireMeasurePolicy().maxIntrinsicWidth(
            node.outerCoordinator, node.childLookaheadMeasurables, width
        )

    fun minHeightForWidth(width: Int): Int =
        requireMeasurePolicy().minIntrinsicHeight(node.outerCoordinator, node.childMeasurables, width)

    fun maxHeightForWidth(width: Int): Int =
        requireMeasurePolicy().maxIntrinsicHeight(node.outerCoordinator, node.childMeasurables, width)

    fun minWidthForHeight(height: Int): Int =
        requireMeasurePolicy().minIntrinsicHeight(node.outerCoordinator, node.childLookaheadMeasurables, height)

    fun maxWidthForHeight(height: Int): Int =
        requireMeasurePolicy().maxIntrinsicHeight(node.outerCoordinator, node.childLookaheadMeasurables, height)

    fun updateMeasurePolicy(measurePolicy: MeasurePolicy?) {
        // Passing null clears the policy, and queries throw after that.
        this.measurePolicy = measurePolicy
    }
}
