/*
 * Contract for keyframe sources: build an animatable value, expose the keyframes and report
 * staticness.
 */
package app.animation.keyframes;

import java.util.List;

import app.animation.Keyframe;

import animations.AnimatableValue;

public interface KeyframesWrapper {

    AnimatableValue createAnimatableValue();

    List<Keyframe> getKeyframes();

    boolean isStatic();
}
