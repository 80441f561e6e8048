package compose.bridge;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.ui.graphics.SolidColor;

public abstract class StrokeStyleFactory {

    /**
     * Each call builds a new BorderStroke, and the trailing arguments are always null.
     */
    public static final BorderStroke create(float strokeWidth, long backgroundColor) {
        return new BorderStroke(
                strokeWidth,
                new SolidColor(backgroundColor, null),
                null
        );
    }
}
