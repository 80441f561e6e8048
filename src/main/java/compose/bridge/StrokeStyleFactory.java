package compose.bridge;

import e0.g0_2;

public abstract class StrokeStyleFactory {

    /**
     * Each call builds a new h_2, and the trailing arguments are always null.
     */
    public static final h_2 create(float strokeWidth, long backgroundColor) {
        return new h_2(
                strokeWidth,
                new g0_2(backgroundColor, null),
                null
        );
    }
}
