package compose.bridge;

public interface ScrollDelegate {
    boolean isEnabled();
    androidx.compose.ui.e_2 getModifier();

    long performScroll(long availableScroll, int scrollDelta, ii.l_2 consume);

    /**
     * Returns Object rather than a typed result, so callers must cast it themselves.
     */
    Object performFling(long velocity, ii.p_2 consume, Zh.d_2 $completion);
}
