package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

/**
 * One segment between startValue and endValue. Progress values are fractions of the owning set's
 * frame range and are computed once, then cached.
 */
public class Keyframe 
{
    private final LottieComposition keyframeSet;
    private float cachedStartFloat;
    private float cachedEndFloat;
    private int cachedStartInt;
    private int cachedEndInt;
    private float cachedStartProgress;
    private float cachedEndProgress;

    public Keyframe(LottieComposition set, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame)
    {
        // Sentinel values mark caches that have not been filled yet
        this.cachedStartFloat = -3987645.8f;
        this.cachedEndFloat = -3987645.8f;
        this.cachedStartInt = 784923401;
        this.cachedEndInt = 784923401;
        this.cachedStartProgress = Float.MIN_VALUE;
        this.cachedEndProgress = Float.MIN_VALUE;

        this.pathCp1 = null;
        this.pathCp2 = null;
        this.keyframeSet = set;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Half-open range: start progress is included and end progress is not.
     */
    public boolean isInRange(final float n) { return n >= this.getStartProgress() && n < this.getEndProgress(); }

    public float getEndProgress() {
        // With no set, the keyframe spans the whole range, 0 to 1.
        if (this.keyframeSet == null) {
            return 1.0f;
        }
        if (this.cachedEndProgress == Float.MIN_VALUE) {
            // With no endFrame, the keyframe runs to the end of the range.
            if (this.endFrame == null) {
                this.cachedEndProgress = 1.0f;
            }
            else {
                // Example: start progress 0.1, startFrame 10, endFrame 30 and e() 100 give 0.1 +
                // 20 / 100 = 0.3.
                this.cachedEndProgress = this.getStartProgress() + (this.endFrame - this.startFrame) / this.keyframeSet.getDurationFrames();
            }
        }
        return this.cachedEndProgress;
    }

    public float getEndFloatValue() {
        if (this.cachedEndFloat == -3987645.8f) {
            // Throws ClassCastException unless endValue is a Float; a real value equal to the
            // sentinel is re-read on each call.
            this.cachedEndFloat = (Float) this.endValue;
        }
        return this.cachedEndFloat;
    }

    public int getEndIntValue() {
        if (this.cachedEndInt == 784923401) {
            this.cachedEndInt = (Integer) this.endValue;
        }
        return this.cachedEndInt;
    }

    public float getStartProgress() {
        if (this.keyframeSet == null) {
            return 0.0f;
        }
        if (this.cachedStartProgress == Float.MIN_VALUE) {
            // Example: startFrame 10, o() 0 and e() 100 give 0.1.
            this.cachedStartProgress = (this.startFrame - this.keyframeSet.getStartFrame()) / this.keyframeSet.getDurationFrames();
        }
        return this.cachedStartProgress;
    }

    public float getStartFloatValue() {
        if (this.cachedStartFloat == -3987645.8f) {
            this.cachedStartFloat = (Float) this.startValue;
        }
        return this.cachedStartFloat;
    }

    public int getStartIntValue() {
        if (this.cachedStartInt == 784923401) {
            this.cachedStartInt = (Integer) this.startValue;
        }
        return this.cachedStartInt;
    }

    public boolean hasNoInterpolator() { return this.interpolator == null; }

    @Override
    public String toString() { return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}'; }

    public PointF pathCp1;
    public PointF pathCp2;
    public final Object startValue;
    public Object endValue;
    public final float startFrame;
    public Float endFrame;
    public final Interpolator interpolator;

    /**
     * Static keyframe with the same value at both ends and no set or interpolator, so its progress
     * always runs from 0 to 1.
     */
    public Keyframe(final Object value) {
        this.cachedStartFloat = -3987645.8f;
        this.cachedEndFloat = -3987645.8f;
        this.cachedStartInt = 784923401;
        this.cachedEndInt = 784923401;
        this.cachedStartProgress = Float.MIN_VALUE;
        this.cachedEndProgress = Float.MIN_VALUE;

        this.pathCp1 = null;
        this.pathCp2 = null;
        this.keyframeSet = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }
}
