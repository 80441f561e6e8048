package app.input

import android.view.KeyEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.rememberUpdatedState

object UnhandledKeyEventsReceiver {

/**
 * Handlers registered for key events that were not handled elsewhere.
 */
val localKeyEventHandlers: ProvidableCompositionLocal<MutableList<(
    keyCode: Int,
    event: KeyEvent
) -> Boolean>> = compositionLocalOf {
    // Reading this without a provider fails fast instead of silently dropping key events.
    error("LocalKeyEventHandlers is not provided")
}

@Composable
fun ListenUnhandledKeyEvents(handler: (keyCode: Int, event: KeyEvent) -> Boolean) {
    val onHandler = rememberUpdatedState(handler)
    val keyEventHandler = localKeyEventHandlers.current
    // Keyed on the handler value, so a new handler lambda disposes and re-registers the wrapper.
    DisposableEffect(onHandler.value) {
        // wrapper that always calls the latest handler
        val infoCollectorAndMap = { keyCode: Int, keyEvent: KeyEvent ->
            onHandler.value.invoke(keyCode, keyEvent)
        }
        keyEventHandler.add(infoCollectorAndMap)
        // Removal needs the same wrapper instance that was added.
        onDispose {
            // unregister the wrapper when the effect is disposed
            keyEventHandler.remove(infoCollectorAndMap)
        }
    }
}
}
