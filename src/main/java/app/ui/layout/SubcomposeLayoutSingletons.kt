/*
 * Holds a shared composable lambda that emits no UI. When run, it records a trace section if
 * tracing is on, or skips its group when the change bits and composer allow.
 */
package app.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Composable lambda singleton of the subcompose layout; the lambda emits no content and only
 * records trace events.
 */
internal object SubcomposeLayoutSingletons {
    val lambda1: (Composer, Int) -> Any? =
        composableLambdaInstance(
            key = -1741544742,
            tracked = false,
            block = { composer: Composer, changed: Int ->
                if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1741544742,
                            changed,
                            -1,
                            "androidx.compose.ui.layout.ComposableSingletons\$SubcomposeLayoutKt.lambda-1.<anonymous> (SubcomposeLayout.kt:456)",
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Reached only when (changed and 0b1011) equals 0b0010 and the composer is
                    // skipping. For example, changed = 0b0010 skips, while 0b0011 masks to 0b0011
                    // and runs the body.
                    composer.skipToGroupEnd()
                }
            },
    )
}
