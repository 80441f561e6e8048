package app.animation

import android.view.animation.Animation

/** An AnimationListener that only hands the end of the animation to onEnd. */
class SimpleAnimationListener(private val onEnd: () -> Unit) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) = Unit

    override fun onAnimationEnd(animation: Animation) = onEnd()

    override fun onAnimationRepeat(animation: Animation) = Unit
}
