/*
 * Declares scroll and fling hooks; because performFling takes a Continuation, from Java it is a
 * Kotlin suspend function that returns Object.
 */
package compose.bridge;

public interface ScrollDelegate {
    boolean isEnabled();
    androidx.compose.ui.Modifier getModifier();

    long performScroll(long availableScroll, int scrollDelta, kotlin.jvm.functions.Function1 consume);

    Object performFling(long velocity, kotlin.jvm.functions.Function2 consume, kotlin.coroutines.Continuation $completion);
}
