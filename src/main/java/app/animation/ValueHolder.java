package app.animation;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.LottieFrameInfo;

public class ValueHolder
{
    private final LottieFrameInfo evaluator;
    protected Object value;
    private BaseKeyframeAnimation valueCallback;

    public ValueHolder(final Object value) {
        this.evaluator = new LottieFrameInfo();
        this.value = value;
    }

    public Object getValue(final LottieFrameInfo evaluator) { return this.value; }

    /**
     * Passes the evaluator's result to getValue. The base getValue ignores that result and returns
     * the stored value unless a subclass overrides it.
     */
    public final Object evaluate(final float n, final float n2, final Object o, final Object o2, final float n3, final float n4, final float n5) { return this.getValue(this.evaluator.set(n, n2, o, o2, n3, n4, n5)); }

    public final void setValueCallback(final BaseKeyframeAnimation valueCallback) { this.valueCallback = valueCallback; }
}
