/*
 * A Compose layout modifier node whose measurement is handed to a replaceable three-argument
 * block: a() passes the MeasureScope, the Measurable and the constraints run through L0.b_2.b to
 * the block and returns what it gives back.
 */
package app.ui.layout;

public final class LambdaLayoutModifier extends androidx.compose.ui.Modifier.Node implements androidx.compose.ui.node.LayoutModifierNode {
    private kotlin.jvm.functions.Function3 measureBlock;

    public LambdaLayoutModifier(kotlin.jvm.functions.Function3 measureBlock) {
        this.measureBlock = measureBlock;
    }

    /**
     * Only replaces the field; the new block takes effect the next time a() runs.
     */
    public final void setMeasureBlock(kotlin.jvm.functions.Function3 measureBlock) {
        this.measureBlock = measureBlock;
    }

    /**
     * The block's result is cast to MeasureResult, so any other return type throws ClassCastException here.
     */
    @Override
    public androidx.compose.ui.layout.MeasureResult a(androidx.compose.ui.layout.MeasureScope receiver,
                    androidx.compose.ui.layout.Measurable measurable, long constraints) {
        return (androidx.compose.ui.layout.MeasureResult)measureBlock.invoke(receiver, measurable, L0.b_2.b(constraints));
    }

    @Override
    public  String toString() {
        // Includes the current block, so two nodes holding different blocks print differently.
        return "LayoutModifierImpl(measureBlock=" + measureBlock + ")";
    }
}
