/*
 * Tracks pointer velocity by splitting each packed Offset position into x and y and feeding them
 * to two independent AxisVelocityTracker instances. clampVelocity passes each component of a
 * packed Velocity to the matching axis tracker's clamp and repacks the two results.
 * getUnboundedVelocity calls it with Float.MAX_VALUE on both axes. maxVelocity and lastTimestamp
 * are plain fields that callers set and read; reset clears both axis trackers and lastTimestamp
 * but leaves maxVelocity unchanged.
 */
package input.velocity;

import androidx.compose.ui.geometry.Offset;
import ui.density.Velocity;
import androidx.compose.ui.unit.VelocityKt;

public final class VelocityTracker {
    private long lastTimestamp;
    private long maxVelocity;
    private final AxisVelocityTracker xTracker;
    private final AxisVelocityTracker yTracker;

    public VelocityTracker() {
        this.xTracker = new AxisVelocityTracker(false, null, 3, null);
        this.yTracker = new AxisVelocityTracker(false, null, 3, null);
        // maxVelocity starts as the packed zero Offset value.
        this.maxVelocity = Offset.Companion.getZero();
    }

    public final void addPosition(long timestamp, long position) {
        this.xTracker.addPosition(timestamp, Offset.getX(position));
        this.yTracker.addPosition(timestamp, Offset.getY(position));
    }

    public final long getUnboundedVelocity() {
        return clampVelocity(VelocityKt.toVelocity(Float.MAX_VALUE, Float.MAX_VALUE));
    }

    public final long clampVelocity(long maximumVelocity) {
        // Both components must be strictly positive; zero or a negative value on either axis
        // throws IllegalStateException and names the given velocity.
        if (Velocity.getXValue(maximumVelocity) > 0.0f && Velocity.getYValue(maximumVelocity) > 0.0f) {
            return VelocityKt.toVelocity(this.xTracker.clamp(Velocity.getXValue(maximumVelocity)), this.yTracker.clamp(Velocity.getYValue(maximumVelocity)));
        }
        throw new IllegalStateException(("maximumVelocity should be a positive value. You specified=" + Velocity.toStringImpl(maximumVelocity)).toString());
    }

    public final long getMaxVelocity() {
        return this.maxVelocity;
    }

    public final long getLastTimestamp() {
        return this.lastTimestamp;
    }

    public final void reset() {
        this.xTracker.reset();
        this.yTracker.reset();
        this.lastTimestamp = 0L;
    }

    public final void setMaxVelocity(long maxVelocity) {
        this.maxVelocity = maxVelocity;
    }

    public final void setLastTimestamp(long lastTimestamp) {
        this.lastTimestamp = lastTimestamp;
    }
}
