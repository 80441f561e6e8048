/*
 * Runs the node's measure policy over its children and passes intrinsic size queries on to the
 * node's IntrinsicSizeState. An inner LookaheadDelegate is created when the node has a lookahead
 * root, or later through onLookaheadAttached, and it repeats measuring and alignment-line lookup
 * with the lookahead children and result. Measuring first marks each child NotUsed by its parent,
 * then stores the policy result and calls onMeasured. Placement, unless shallow, notifies the
 * node's measurePassDelegate. Drawing walks the z-ordered children from first to last, and hit
 * testing walks them from last to first.
 */
package ui.layout

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.graphics.Canvas
import graphics.DrawerBinding
import graphics.StrokeStyles
import graphics.VisibleItemsTracker

/**
 * Innermost coordinator of a node: measures, draws and hit-tests the node's children.
 */
internal class MeasuredLayoutNode(layoutNode: MembersSyncTaskFactory) : LayoutNodeBase(layoutNode) {

    /**
     * Bound to this coordinator in init, before anything else runs.
     */
    override val measurePassState: MeasurePassState = MeasurePassState()

    /**
     * Null when no lookahead is in use; calculateAlignmentLine picks its source from this field.
     */
    private var lookaheadDelegate: BaseBinding? = null

    init {
        measurePassState.attachCoordinator(this)
        lookaheadDelegate = if (layoutNode.lookaheadRoot != null) LookaheadDelegate() else null
    }

    override fun onLookaheadAttached() {
        // The guard keeps an existing delegate and its cached alignment lines if attachment is
        // reported more than once.
        if (lookaheadDelegate == null) {
            lookaheadDelegate = LookaheadDelegate()
        }
    }

    override fun getLookaheadDelegate(): BaseBinding? = lookaheadDelegate

    override fun maxIntrinsicWidth(height: Int): Int = node.intrinsicSizeState.maxIntrinsicWidth(height)

    /**
     * Height queries go to the ForWidth methods, which call the policy's height queries with the
     * regular children.
     */
    override fun maxIntrinsicHeight(width: Int): Int = node.intrinsicSizeState.maxHeightForWidth(width)

    override fun minIntrinsicWidth(height: Int): Int = node.intrinsicSizeState.minIntrinsicWidth(height)

    override fun minIntrinsicHeight(width: Int): Int = node.intrinsicSizeState.minHeightForWidth(width)

    override fun calculateAlignmentLine(alignmentLine: AlignmentLine): Int {
        // Copied to a local because a mutable property cannot be smart-cast after the null check.
        val lookaheadDelegate = lookaheadDelegate
        return if (lookaheadDelegate != null) {
            lookaheadDelegate.calculateAlignmentLine(alignmentLine)
        } else {
            // Without a lookahead delegate, the line comes from measurePassState, and a missing
            // line reads as Int.MIN_VALUE.
            measurePassState.alignmentLines[alignmentLine] ?: Int.MIN_VALUE
        }
    }

    override fun measure(constraints: Long): Placeable {
        prepareMeasure(constraints)
        // Reset how each child is measured by its parent before measuring.
        val children = node.measureChildren
        val size = children.size
        // do-while reads content[0] before testing, so the empty case must be excluded first.
        if (size > 0) {
            val content = children.content
            var i = 0
            do {
                (content[i] as MembersSyncTaskFactory).measurePassDelegate
                    .markMeasuredByParent(MembersSyncTaskFactory.ElnoLorDataRepository.NotUsed)
            } while (++i < size)
        }
        // The policy gets this coordinator as its measure scope along with the regular child
        // measurables, and its result must be stored before onMeasured runs.
        mMeasureResult = node.measurePolicy.measure(this, node.childMeasurables, constraints)
        onMeasured()
        // Returns itself as the Placeable, so the caller places this coordinator.
        return this
    }

    override fun placeNode(position: Long, zIndex: Float, layerBlock: ((Any) -> Unit)?) {
        super.placeNode(position, zIndex, layerBlock)
        // A shallow placement stops after the base placement and skips onPlaced and the node's
        // placement notification.
        if (isShallowPlacing) {
            return
        }
        onPlaced()
        node.measurePassDelegate.onNodePlaced()
    }

    protected fun setLookaheadDelegate(delegate: BaseBinding?) {
        lookaheadDelegate = delegate
    }

    private inner class LookaheadDelegate : BaseBinding(this@MeasuredLayoutNode) {
        override fun minIntrinsicWidth(height: Int): Int {
            return layoutNode.intrinsicSizeState.minIntrinsicHeight(height)
        }

        override fun minIntrinsicHeight(width: Int): Int {
            return layoutNode.intrinsicSizeState.minWidthForHeight(width)
        }

        override fun maxIntrinsicWidth(height: Int): Int {
            return layoutNode.intrinsicSizeState.maxIntrinsicHeight(height)
        }

        override fun maxIntrinsicHeight(width: Int): Int {
            return layoutNode.intrinsicSizeState.maxWidthForHeight(width)
        }

        override fun calculateAlignmentLine(alignmentLine: AlignmentLine): Int {
            // A line missing from the lookahead result reads as Int.MIN_VALUE, and that value is
            // cached as well, so misses are recorded too.
            val size = lookaheadResult.alignmentLines[alignmentLine] ?: Int.MIN_VALUE
            cachedAlignmentLines[alignmentLine] = size
            return size
        }

        override fun measure(constraints: Long): Placeable {
            prepareLookaheadMeasure(constraints)
            val children = layoutNode.measureChildren
            val size = children.size
            if (size > 0) {
                val content = children.content
                var i = 0
                do {
                    // !! requires every child to have a lookahead pass delegate while this
                    // delegate measures; a child without one throws.
                    val lookaheadPassDelegate = (content[i] as MembersSyncTaskFactory).lookaheadPassDelegate!!
                    lookaheadPassDelegate.markLookaheadMeasuredByParent(
                        MembersSyncTaskFactory.ElnoLorDataRepository.NotUsed
                    )
                } while (++i < size)
            }
            // Measures with the lookahead child measurables and stores the result through
            // applyMeasureResult instead of mMeasureResult.
            applyMeasureResult(layoutNode.measurePolicy.measure(this, layoutNode.childLookaheadMeasurables, constraints))
            return this
        }

        override fun onPlacementsChanged() {
            // Throws if the node has no lookahead pass delegate when placements change.
            val lookaheadPassDelegate = layoutNode.lookaheadPassDelegate!!
            lookaheadPassDelegate.onLookaheadNodePlaced()
        }
    }

    override fun hitTest(
        hitTestSource: LayoutNodeBase.HitTestSource,
        pointerPoint: Long,
        isTouch: HitTestResult,
        ignoreT: Boolean,
        model: Boolean
    ) {
        // Copy of the incoming flag that is passed to each child; it is cleared when only the
        // touch-target extension lets the pointer in.
        var isInLayer = model
        var hitTestChildren = false
        if (hitTestSource.shouldHitTestChildren(node)) {
            if (withinLayerBounds(pointerPoint)) {
                hitTestChildren = true
            } else if (ignoreT) {
                // Outside the bounds, a touch may still hit within the minimum touch target.
                val distance = pick(pointerPoint, minimumTouchTargetSize)
                // Only a finite, non-NaN distance from pick lets children be tested outside the
                // layer bounds.
                if (!distance.isInfinite() && !distance.isNaN()) {
                    isInLayer = false
                    hitTestChildren = true
                }
            }
        }
        if (hitTestChildren) {
            // Saved so that hit depth changes made by children are undone after the loop.
            val outerHitDepth = isTouch.hitDepth
            val children = node.zOrderedChildren
            val size = children.size
            if (size > 0) {
                val content = children.content
                // Starts from the last z-ordered child, the one draw paints last and so on top,
                // giving it the first chance at the hit.
                var i = size - 1
                do {
                    val child = content[i] as MembersSyncTaskFactory
                    // Unplaced children are skipped here, as they are in draw.
                    if (child.isPlaced) {
                        hitTestSource.childHitTest(child, pointerPoint, isTouch, ignoreT, isInLayer)
                        if (isTouch.hasHit()) {
                            // A hit ends the search unless that child shares input with its
                            // siblings; in that case acceptHits keeps the hits and lower children
                            // are still tested.
                            if (!child.outerCoordinator.shouldSharePointerInputWithSiblings()) {
                                break
                            }
                            isTouch.acceptHits()
                        }
                    }
                } while (--i >= 0)
            }
            isTouch.hitDepth = outerHitDepth
        }
    }

    override fun draw(canvas: Canvas) {
        val owner = requireOwner(node)
        val children = node.zOrderedChildren
        val size = children.size
        if (size > 0) {
            val content = children.content
            var i = 0
            do {
                val child = content[i] as MembersSyncTaskFactory
                if (child.isPlaced) {
                    child.drawTo(canvas)
                }
            } while (++i < size)
        }
        // The border is drawn after the children, so it appears over them.
        if (owner.showLayoutBounds) {
            drawBorder(canvas, layoutBoundsPaint)
        }
    }

    companion object {
        /**
         * One paint shared by all instances: an outline-colored stroke of width 1.0.
         */
        private val layoutBoundsPaint = VisibleItemsTracker.createPaint().apply {
            color = DrawerBinding.outline
            strokeWidth = 1.0f
            style = StrokeStyles.Stroke
        }
    }
}
