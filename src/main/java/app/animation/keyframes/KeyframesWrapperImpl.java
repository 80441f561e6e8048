package app.animation.keyframes;

import java.util.List;

import app.animation.Keyframe;

import animations.AnimatableValue;
import animations.KeyframeAnimatableValue;
import animations.StaticAnimatableValue;

/**
 * Implementation of {@link KeyframesWrapper} which creates a static
 * {@link AnimatableValue} when the first keyframe has no interpolator
 * and a keyframe based one otherwise.
 */
public class KeyframesWrapperImpl implements KeyframesWrapper {

    private final List<Keyframe> keyframes;

    public KeyframesWrapperImpl(List<Keyframe> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public AnimatableValue createAnimatableValue() {
        // Only the first keyframe is checked. An empty list throws IndexOutOfBoundsException here.
        if (keyframes.get(0).hasNoInterpolator()) {
            return new StaticAnimatableValue(keyframes);
        } else {
            return new KeyframeAnimatableValue(keyframes);
        }
    }

    @Override
    public List<Keyframe> getKeyframes() {
        return keyframes;
    }

    @Override
    public boolean isStatic() {
        // Needs exactly one keyframe. An empty list gives false, and several keyframes are never
        // static, even when a static value would be created.
        return keyframes.size() == 1 && keyframes.get(0).hasNoInterpolator();
    }
}
