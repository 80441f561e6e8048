/*
 * Joins separate x and y value wrappers into one KeyframesWrapper whose animatable value pairs the
 * two per-axis values, so each axis can animate on its own.
 */
package app.animation.keyframes;

import java.util.List;

import app.animation.Keyframe;

import animations.AnimatableSplitDimensionPathValue;
import animations.AnimatableValue;

/**
 * A keyframes wrapper which splits x and y dimension
 */
public class SplitDimensionKeyframesWrapper implements KeyframesWrapper {

    private final AnimatableValueWrapper xKeyframes;
    private final AnimatableValueWrapper yKeyframes;

    public SplitDimensionKeyframesWrapper(AnimatableValueWrapper xKeyframes, AnimatableValueWrapper yKeyframes) {
        this.xKeyframes = xKeyframes;
        this.yKeyframes = yKeyframes;
    }

    @Override
    public AnimatableValue createAnimatableValue() {
        // Builds both axis values anew on each call, x first, then y.
        return new AnimatableSplitDimensionPathValue(xKeyframes.createAnimatableValue(), yKeyframes.createAnimatableValue());
    }

    @Override
    public List<Keyframe> getKeyframes() {
        // There is no single keyframe list, so this always throws. Callers must use
        // createAnimatableValue or isStatic instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public boolean isStatic() {
        // Static only when both axes are static. One moving axis makes the whole value non-static.
        return xKeyframes.isStatic() && yKeyframes.isStatic();
    }
}
