package app.ui.layout;

/**
 * The block can be swapped with setMeasureBlock, and later measurements use the new one.
 */
public final class LambdaLayoutModifier extends androidx.compose.ui.e_2.c_2 implements t0.z_2 {
    private ii.q_2 measureBlock;

    public LambdaLayoutModifier(ii.q_2 measureBlock) {
        this.measureBlock = measureBlock;
    }

    public final void setMeasureBlock(ii.q_2 measureBlock) {
        this.measureBlock = measureBlock;
    }

    /**
     * The block's result is cast to E_2, so any other return type throws ClassCastException here.
     */
    @Override
    public app.ui.layout.E_2 a(app.ui.layout.F_2 receiver,
                    app.ui.layout.C_2 measurable, long constraints) {
        return (app.ui.layout.E_2)measureBlock.p(receiver, measurable, L0.b_2.b(constraints));
    }

    /**
     * Prints the fixed label LayoutModifierImpl, not this class's name.
     */
    @Override
    public  String toString() {
        return "LayoutModifierImpl(measureBlock=" + measureBlock + ")";
    }
}
