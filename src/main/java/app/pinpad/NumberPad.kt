/*
 * Builds a numeric keypad in Compose with three rows of digits 1 to 9, then a bottom row holding
 * an optional enter button, zero and delete. Screen taps and hardware key presses both feed the
 * same callbacks, so a caller receives digits as Ints and deletes the same way whatever their
 * source. Key presses come through a listener handed to UnhandledKeyEventsReceiver, which returns
 * whether it consumed each event. Every cell shares buttonModifier, so all cells keep the same
 * size.
 */
package app.pinpad

import android.view.KeyEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.input.UnhandledKeyEventsReceiver
import androidx.compose.ui.graphics.Color
import app.theme.AppPalette

/**
 * Every button and the enter placeholder use this, so cells line up across rows. aspectRatio(1f)
 * keeps each cell square, with its height capped at 70dp.
 */
private val buttonModifier = Modifier
    .padding(horizontal = 8.dp)
    .heightIn(max = 70.dp)
    .aspectRatio(1f)
    .fillMaxWidth()

/**
 * Draws a round, raised button in the palette's blue with the caller's content inside. It is used
 * for the digits and for the enter key.
 */
@Composable
private fun CircleButton(
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    val internalContent = content

    Button(
        onClick = onClick,
        modifier = buttonModifier,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(AppPalette.getBlue100().toULong())
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = 6.dp
        ),
        content = internalContent,
    )
}

/**
 * The click lambda passes this button's own digit, so one shared callback tells the buttons apart
 * by value.
 */
@Composable
private fun NumberButton(number: Int, onNumberButtonClick: (Int) -> Unit) {
    CircleButton(
        onClick = { onNumberButtonClick(number) },
        content = {
            Text(
                text = number.toString(),
                color = Color(AppPalette.getGray1000().toULong()),
                style = MaterialTheme.typography.headlineMedium
            )
        }
    )
}

@Composable
fun NumberPad(
    onEnterClick: (() -> Unit)?,
    onNumberButtonClick: (Int) -> Unit,
    onDeleteClick: () -> Unit
) {
    // remember has no keys here, so the listener is built once and keeps the callbacks passed on
    // the first composition.
    val keyEventListener = remember {
        listener@{ keyCode: Int, event: KeyEvent ->
            with(event) {
                if (action == KeyEvent.ACTION_DOWN) {
                    // Tracking the key from its down event lets a held key be flagged as a long
                    // press, which the release check below then rejects.
                    startTracking()
                }
                // Only the release of a single short press is acted on. Auto-repeats and long
                // presses skip this branch and return false, leaving the event unhandled.
                if (action == KeyEvent.ACTION_UP &&
                    repeatCount == 0 &&
                    !isLongPress
                ) {
                    // 7..16 are the digit keys 0..9, 67 is the delete key
                    when (keyCode) {
                        7 -> onNumberButtonClick(0)
                        8 -> onNumberButtonClick(1)
                        9 -> onNumberButtonClick(2)
                        10 -> onNumberButtonClick(3)
                        11 -> onNumberButtonClick(4)
                        12 -> onNumberButtonClick(5)
                        13 -> onNumberButtonClick(6)
                        14 -> onNumberButtonClick(7)
                        15 -> onNumberButtonClick(8)
                        16 -> onNumberButtonClick(9)
                        67 -> {
                            onDeleteClick()
                            return@listener true
                        }
                        else -> return@listener false
                    }
                    // Only digit keys reach this point, and they report the event as consumed.
                    return@listener true
                }
                return@listener false
            }
        }
    }
    UnhandledKeyEventsReceiver.ListenUnhandledKeyEvents(keyEventListener)
    Column(
        modifier = Modifier.background(Color(AppPalette.getBlue100().toULong())),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Digits follow row * 3 + it + 1. For example, row 1 with it = 2 gives 1 * 3 + 2 + 1 = 6,
        // so the rows read 1-2-3, 4-5-6, 7-8-9.
        for (row in 0..2) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                repeat(3) {
                    NumberButton(row * 3 + it + 1, onNumberButtonClick)
                }
            }
            // A spacer follows each of the three digit rows, including the last one before the
            // bottom row.
            Spacer(Modifier.height(16.dp))
        }
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When onEnterClick is null, a Spacer with the same modifier fills the slot, keeping
            // zero under 8 and delete under 9.
            if (onEnterClick != null) {
                CircleButton(onClick = { onEnterClick() }) {}
            } else {
                Spacer(buttonModifier)
            }
            NumberButton(0, onNumberButtonClick)
            // Delete is an empty TextButton sized like the other buttons. It calls the same
            // onDeleteClick as the delete key.
            TextButton(
                onClick = { onDeleteClick() },
                modifier = buttonModifier,
                shape = CircleShape
            ) {}
        }
    }
}
