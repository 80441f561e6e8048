/*
 * Holds fixed tween specs for fades, slides and color changes, plus a suspending helper that moves
 * an Animatable to a target elevation. The helper prefers a spec for the incoming interaction and
 * falls back to one for the previous interaction. When neither interaction exists, it snaps
 * instead of animating.
 */
package app.ui.material3;

import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import u.A_2;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.interaction.Interaction;

public abstract class Animations {
    /**
     * A cubic Bezier curve with control points (0.4, 0) and (0.6, 1), shared by the slide and
     * color specs.
     */
    private static final Easing standardEasing = new CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f);
    /**
     * Every spec starts with no delay. Fade and color each run for 120 ms, and slide runs for 150
     * ms.
     */
    private static final TweenSpec fadeSpec = new TweenSpec(120, 0, A_2.b(), 2, null);
    private static final TweenSpec slideSpec = new TweenSpec(150, 0, standardEasing, 2, null);
    private static final TweenSpec colorSpec = new TweenSpec(120, 0, standardEasing, 2, null);

    public static final TweenSpec getFadeSpec() {
        return fadeSpec;
    }

    public static final TweenSpec getSlideSpec() {
        return slideSpec;
    }

    public static final TweenSpec getColorSpec() {
        return colorSpec;
    }

    // Animates to the target value with a spec chosen from the interactions, or snaps when there is none
    public static final Object animateElevation(Animatable animatable, float f, Interaction lastInteraction, Interaction targetInteraction, Continuation continuation) {
        AnimationSpec animationSpec = null;
        // targetInteraction is checked first, so a new interaction wins even when an earlier one
        // was still active.
        if (targetInteraction != null) {
            animationSpec = q_2.a.a(targetInteraction);
        } else if (lastInteraction != null) {
            animationSpec = q_2.a.b(lastInteraction);
        }
        if (animationSpec != null) {
            Object animateTo$default = Animatable.animateTo$default(animatable, Dp.d(f), animationSpec, null, null, continuation, 12, null);
            // Returning the suspension marker tells the coroutine caller that the animation is
            // still running. Any other result means the call completed, and Unit is returned.
            return animateTo$default == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? animateTo$default : Unit.INSTANCE;
        }
        Object snapTo = animatable.snapTo(Dp.d(f), continuation);
        return snapTo == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? snapTo : Unit.INSTANCE;
    }
}
