/*
 * Shows a tooltip card over a tinted overlay that fades in, placed next to an anchor view inside a
 * container. create inflates the card into tooltipsBinding, works out where it goes, sets the
 * pointer margin and adds the card at that spot. tooltipsBinding must be inflated before the other
 * methods read it. Tapping the overlay plays a pulse, and tapping the avatar fades everything out,
 * runs onCloseAction and detaches the overlay.
 */
package tooltip

import app.R
import app.animation.SimpleAnimationListener
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import app.util.measureSize
import app.util.removeFromParent
import app.util.runOnceOnLifecycleEvent
import tooltip.TooltipController.BuildParams
import ui.binding.AvatarBadgeBinding
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class TooltipView(
    context: Context,
    attrs: AttributeSet? = null,
    defaultStyle: Int = 0,
) : FrameLayout(context, attrs, defaultStyle) {

    /**
     * Set only in inflateTooltip; any method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tooltipsBinding: AvatarBadgeBinding

    companion object {
        fun create(context: Context, buildParams: BuildParams) = TooltipView(context).apply {
            setOnClickListener {
                onTooltipClick()
            }
            fadeIn()

            // Inflation must come first, because computePosition reads the card's layout params
            // and measured height.
            val tooltipView = inflateTooltip(buildParams)
            val position = computePosition(buildParams)

            tooltipsBinding.setSelected(position.tooltipIsBelow)

            // The pointer is the icon when the card sits below the anchor, and the avatar image
            // when it sits above.
            val headPivotView =
                if (position.tooltipIsBelow) tooltipsBinding.icon else tooltipsBinding.avatarImage

            setPointerMargin(headPivotView, position)
            addViewAtPosition(tooltipView, position)

            //launch when attached
            tooltipsBinding.root.post { launchWhenAttached(buildParams) }
        }

        private fun TooltipView.onTooltipClick() {
            playPulseAnimation()
        }

        private fun TooltipView.launchWhenAttached(buildParams: BuildParams) {
            // If no owner is found, onDismissAction is never registered.
            findViewTreeLifecycleOwner()
                ?.runOnceOnLifecycleEvent {
                    buildParams.onDismissAction()
                }
        }
    }

    private data class Position(
        val tooltipCardX: Int,
        val tooltipCardY: Int,
        val tooltipPointerX: Int,
        val tooltipIsBelow: Boolean,
    )

    private fun addViewAtPosition(view: View, position: Position) {
        /**
         * Copies the card's declared size so that only the margins position it.
         */
        val layoutParams = FrameLayout.LayoutParams(view.layoutParams)
        layoutParams.leftMargin = position.tooltipCardX
        layoutParams.topMargin = position.tooltipCardY
        addView(view, layoutParams)
    }

    private fun fadeIn() {
        alpha = 0f
        setBackgroundColor(ContextCompat.getColor(context, R.color.badged_background))
        animate()
            .alpha(1f)
            .setInterpolator(FastOutSlowInInterpolator())
            .setDuration(600)
    }

    private fun inflateTooltip(buildParams: BuildParams): View {
        tooltipsBinding = AvatarBadgeBinding.inflate(LayoutInflater.from(context), this, false)
        // Plays fade_in on the card itself, while fadeIn fades this overlay.
        startAnimation(R.anim.fade_in)
        tooltipsBinding.apply {
            setBadgeCount(buildParams.contentText)
            setAvatar {
                onAvatarClick(buildParams)
            }
        }
        return tooltipsBinding.root
    }

    private fun onAvatarClick(buildParams: BuildParams) {
        fadeOut()
        // Runs after fade_out ends. Without a lifecycle owner, onCloseAction is skipped, but the
        // overlay is still removed.
        startAnimation(R.anim.fade_out) {
            tooltipsBinding.root.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                lifecycleOwner.lifecycleScope.launch {
                    buildParams.onCloseAction()
                }
            }
            removeFromParent()
        }
    }

    private fun fadeOut() {
        animate()
            .alpha(0f)
            .setInterpolator(FastOutSlowInInterpolator())
            .setDuration(600)
    }

    private fun computePosition(buildParams: BuildParams): Position {
        val anchorPositionRect = Rect()

        buildParams.anchorView.getDrawingRect(anchorPositionRect)
        // Converts the anchor's own drawing rect into container coordinates; the anchor must be a
        // descendant of the container, or this throws IllegalArgumentException.
        buildParams.container.offsetDescendantRectToMyCoords(buildParams.anchorView, anchorPositionRect)

        val offsetTop = anchorPositionRect.top
        val anchorRectCenterX = anchorPositionRect.left + buildParams.anchorView.width / 2

        val tooltipCardX: Int
        val tooltipPointerX: Int
        val tooltipCardY: Int

        val tooltipMargin = resources.getDimensionPixelSize(R.dimen.default_spacing)
        // Needs a fixed pixel width on the card, since MATCH_PARENT and WRAP_CONTENT are negative
        // constants.
        val tooltipWidthHalf = tooltipsBinding.root.layoutParams.width / 2
        val tooltipIconWidthHalf = tooltipsBinding.icon.layoutParams.width / 2

        // Take container 1000, half-width 150, margin 16 and icon half 12. With center 900,
        // 900+150+16 > 1000, so the card goes to 684 and the pointer to 204. With center 100, the
        // card goes to 16 and the pointer to 72. Otherwise the pointer is centred at 138.
        if (buildParams.container.width < anchorRectCenterX + tooltipWidthHalf + tooltipMargin) {
            tooltipCardX = buildParams.container.width - tooltipsBinding.root.layoutParams.width - tooltipMargin
            tooltipPointerX = anchorRectCenterX - tooltipCardX - tooltipIconWidthHalf
        } else if (anchorRectCenterX - tooltipWidthHalf - tooltipMargin < 0) {
            tooltipCardX = tooltipMargin
            // The margin subtracted here equals tooltipCardX, so the pointer stays relative to the
            // card.
            tooltipPointerX = anchorRectCenterX - tooltipIconWidthHalf - tooltipMargin
        } else {
            tooltipCardX = anchorRectCenterX - tooltipWidthHalf
            tooltipPointerX = tooltipWidthHalf - tooltipIconWidthHalf
        }

        val contentHeight = tooltipsBinding.root.measureSize().second

        // The card goes below if it fits between the anchor's bottom and the container's bottom.
        // Otherwise it goes above, lifted further by the icon's height.
        val tooltipIsBelow = anchorPositionRect.top + buildParams.anchorView.height + contentHeight <= buildParams.container.height

        if (tooltipIsBelow) {
            tooltipCardY = offsetTop + buildParams.anchorView.height
        } else {
            tooltipCardY = offsetTop - contentHeight - tooltipsBinding.icon.layoutParams.height
        }

        return Position(tooltipCardX, tooltipCardY,tooltipPointerX, tooltipIsBelow)
    }

    private fun setPointerMargin(view: View, position: Position) {
        // The cast needs the pointer's parent to be a ConstraintLayout. The margin takes effect at
        // the card's first layout.
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.leftMargin = position.tooltipPointerX
    }

    private fun startAnimation(animationId: Int, onEnd: (() -> Unit)? = null) {
        // Cancels any running view animation. A listener is attached only when onEnd is given.
        tooltipsBinding.root.clearAnimation()
        val animation = AnimationUtils.loadAnimation(context, animationId)
        if (onEnd != null) {
            animation.setAnimationListener(SimpleAnimationListener(onEnd = { onEnd() }))
        }
        tooltipsBinding.root.apply {
            setAnimation(animation)
            animation.start()
        }
    }

    private fun playPulseAnimation() {
        AnimatorSet().apply {
            interpolator = FastOutSlowInInterpolator()
            duration = 300L
            // Over 300 ms, the card scales up 5% and back while the status image grows from
            // nothing to full size.
            playTogether(
                ObjectAnimator.ofFloat(tooltipsBinding.root, "scaleX", 1F, 1.05F, 1F),
                ObjectAnimator.ofFloat(tooltipsBinding.root, "scaleY", 1F, 1.05F, 1F),
                ObjectAnimator.ofFloat(tooltipsBinding.statusImage, "scaleX", 0F, 1F)
            )
            start()
        }
    }
}
