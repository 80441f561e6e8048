/*
 * Bundles the nine animatable parts of a transform (anchor point, position, rotation, scale, skew,
 * skew angle, opacity, and start and end opacity) as a ContentModel from which a
 * TransformAnimation is built. Every value is fixed in the constructor and read back through plain
 * getters. The no-argument constructor leaves all nine null, so code that reads the getters must
 * cope with null.
 */
package app.animation.keyframes;

import content.Content;

import animations.TransformAnimation;

import model.ContentModel;

import layers.BaseLayer;

/**
 * A {@link ContentModel} holding the animatable values of a transform; it creates no content itself.
 */
public class AnimatableTransform implements ContentModel {

    /**
     * The anchor point must be the concrete KeyframesWrapperImpl, while position accepts any
     * KeyframesWrapper, so a SplitDimensionKeyframesWrapper fits position but not the anchor.
     */
    private final KeyframesWrapperImpl anchorPoint;
    private final KeyframesWrapper   position;
    private final AnimatableRotationValue    rotation;
    private final AnimatableValueWrapper      scale;
    private final AnimatableSkewValue     skew;
    private final AnimatableValueWrapper      skewAngle;
    private final AnimatableValueWrapper      opacity;
    private final AnimatableValueWrapper      startOpacity;
    private final AnimatableValueWrapper      endOpacity;

    public AnimatableTransform() {
        // Delegates with every part null. Each getter then returns null.
        this(null, null, null, null, null, null, null, null, null);
    }

    public AnimatableTransform(KeyframesWrapperImpl anchorPoint, KeyframesWrapper position, AnimatableRotationValue rotation,
                               AnimatableValueWrapper scale, AnimatableSkewValue skew, AnimatableValueWrapper skewAngle,
                               AnimatableValueWrapper opacity, AnimatableValueWrapper startOpacity, AnimatableValueWrapper endOpacity) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.rotation = rotation;
        this.scale = scale;
        this.skew = skew;
        this.skewAngle = skewAngle;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }

    public TransformAnimation createAnimation() {
        // Builds a new TransformAnimation over this model on every call. Nothing is cached, so two
        // calls give two separate animations.
        return new TransformAnimation(this);
    }

    /**
     * Returns null whatever drawable and layer are passed. Callers get no Content from a
     * transform.
     */
    @Override
    public Content createContent(com.airbnb.lottie.LottieDrawable drawable, BaseLayer layer) {
        return null;
    }

    public KeyframesWrapperImpl getAnchorPoint() {
        return anchorPoint;
    }

    public AnimatableValueWrapper getOpacity() {
        return opacity;
    }

    public AnimatableSkewValue getSkew() {
        return skew;
    }

    public KeyframesWrapper getPosition() {
        return position;
    }

    public AnimatableValueWrapper getScale() {
        return scale;
    }

    public AnimatableRotationValue getRotation() {
        return rotation;
    }

    public AnimatableValueWrapper getStartOpacity() {
        return startOpacity;
    }

    public AnimatableValueWrapper getEndOpacity() {
        return endOpacity;
    }

    public AnimatableValueWrapper getSkewAngle() {
        return skewAngle;
    }
}
