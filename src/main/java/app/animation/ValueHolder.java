package app.animation;

import C7.b_2;

public class ValueHolder
{
    private final b_2 evaluator;
    protected Object value;
    private s7.a_2 valueCallback;

    public ValueHolder(final Object value) {
        this.evaluator = new b_2();
        this.value = value;
    }

    public Object getValue(final b_2 evaluator) { return this.value; }

    /**
     * Passes the evaluator's result to getValue. The base getValue ignores that result and returns
     * the stored value unless a subclass overrides it.
     */
    public final Object evaluate(final float n, final float n2, final Object o, final Object o2, final float n3, final float n4, final float n5) { return this.getValue(this.evaluator.a(n, n2, o, o2, n3, n4, n5)); }

    public final void setValueCallback(final s7.a_2 valueCallback) { this.valueCallback = valueCallback; }
}
