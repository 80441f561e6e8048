/*
 * Package-private base for keyframe wrappers. It stores the keyframe list by reference and derives
 * staticness and a debug string from it, leaving createAnimatableValue to subclasses.
 */
package app.animation.keyframes;

import java.util.Arrays;
import java.util.List;

import app.animation.Keyframe;

abstract class BaseKeyframesWrapper implements KeyframesWrapper {

    final List<Keyframe> keyframes;

    BaseKeyframesWrapper(List<Keyframe> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public List<Keyframe> getKeyframes() {
        return keyframes;
    }

    @Override
    public boolean isStatic() {
        // True for an empty list, or for exactly one keyframe without an interpolator. Two or more
        // keyframes are never static.
        return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).hasNoInterpolator());
    }

    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // An empty list yields an empty string.
        if (!this.keyframes.isEmpty()) {
            sb.append("values=");
            sb.append(Arrays.toString(this.keyframes.toArray()));
        }
        return sb.toString();
    }
}
