/*
 * Draws a row of PIN dots whose fill tracks how many digits are entered and which reacts to an
 * error flag. PinIndicator shakes the whole row with an animated offset and renders one
 * SingleIndicator per position, each with its own animated color. Both restart their animations
 * only when the keyed inputs change.
 */
package app.pinpad

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import app.theme.AppPalette

/**
 * One 12 dp circle whose color animates between empty and full, and flashes to onSurface whenever
 * error becomes true.
 */
@Composable
private fun SingleIndicator(full: Boolean, error: Boolean?) {

    val fullColor = Color(AppPalette.getBrand().toULong())
    val emptyColor = Color(AppPalette.getGray50().toULong())
    val primaryColor = MaterialTheme.colorScheme.onSurface

    val animatableColor = remember {
        Animatable(
            initialValue = emptyColor,
        )
    }

    // Lets the error coroutine read the latest full value after it suspends, not the value
    // captured when it started.
    val isFull by rememberUpdatedState(full)

    LaunchedEffect(key1 = error) {
        if (error == true) {
            animatableColor.animateTo(targetValue = primaryColor)

            animatableColor.animateTo(
                targetValue = if (isFull) fullColor else emptyColor,
            )

            // Covers full turning true during the flash: the fill effect skips while an animation
            // runs, so without this the dot could stay empty.
            if (isFull && animatableColor.value == emptyColor) {
                animatableColor.animateTo(
                    targetValue = fullColor,
                )
            }
        }
    }

    LaunchedEffect(key1 = full) {

        // Skipped while any animation runs so the error flash is not cut short; on first
        // composition it moves a full dot off the empty start color.
        if (!animatableColor.isRunning) {

            animatableColor.animateTo(
                targetValue = if (full) fullColor else emptyColor,
            )
        }
    }

    val modifier = Modifier
        .padding(
            horizontal = 4.dp,
        )
        .size(12.dp, 12.dp)
    // Empty dots get a 1 dp gray ring; full dots show only their fill.
    Surface(
        modifier =
        if (full)
            modifier
        else modifier
            .border(1.dp, Color(AppPalette.getGray100().toULong()), CircleShape)
        ,
        shape = CircleShape,
        color = animatableColor.value,
    ) {}
}

@Composable
fun PinIndicator(length: Int, filled: Int, error: Boolean?) {

    val height = remember {
        Animatable(
            initialValue = 0.dp.value
        )
    }

    // Shakes the indicator row horizontally when an error is reported.
    LaunchedEffect(key1 = error) {

        // Shake: the x offset runs 0, 10, 0, 10, 0 dp in four 100 ms steps, 400 ms in all. A
        // repeated true keeps the same key, so another shake needs error to change first.
        if (error == true) {
            height.animateTo(
                targetValue = 10.dp.value,
                animationSpec = tween(
                    durationMillis = 100
                )
            )
            height.animateTo(
                targetValue = 0.dp.value,
                animationSpec = tween(
                    durationMillis = 100
                )
            )
            height.animateTo(
                targetValue = 10.dp.value,
                animationSpec = tween(
                    durationMillis = 100
                )
            )
            height.animateTo(
                targetValue = 0.dp.value,
                animationSpec = tween(
                    durationMillis = 100
                )
            )
        }
    }

    Row(
        modifier = Modifier.offset(
            x = height.value.dp
        ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The first filled positions are full. For example, length 4 and filled 2 give two full
        // dots, then two empty ones; a filled value above length fills them all.
        repeat(length) { index ->
            SingleIndicator(
                full = index < filled,
                error = error,
            )
        }
    }
}
