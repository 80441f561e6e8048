/*
 * Lays out a PIN entry screen from top to bottom: title, optional subtitle, dot indicator and
 * number pad, separated by fixed gaps. Digit count, fill, error and click handlers all come from
 * one PinPadState, so callers update the screen by passing a new state.
 */
package app.pinpad

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun PinPad(
    title: String,
    subtitle: String?,
    state: PinPadState,
) {

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Spacer(
            modifier = Modifier.height(32.dp)
        )

        Text(
            text = title,
            style = MaterialTheme.typography.headlineMedium,
            textAlign = TextAlign.Center,
        )

        Spacer(
            modifier = Modifier.height(24.dp)
        )

        // animateContentSize lets the space below the title grow or shrink smoothly when subtitle
        // switches between null and text.
        Column(
            modifier = Modifier.animateContentSize(),
        ){
            if (subtitle != null) {

                Text(
                    text = subtitle,
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                )

                Spacer(
                    modifier = Modifier.height(12.dp)
                )
            }
        }

        // State.error is non-null, so the indicator's null case never comes from this screen.
        PinIndicator(
            length = state.length,
            filled = state.filled,
            error = state.error,
        )

        Spacer(
            modifier = Modifier.height(24.dp)
        )

        // The fingerprint handler goes to the pad's enter slot and may be null.
        NumberPad(
            onEnterClick = state.onFingerPrintClick,
            onNumberButtonClick = state.onNumberButtonClick,
            onDeleteClick = state.onDeleteClick,
        )

        Spacer(
            modifier = Modifier.height(36.dp)
        )
    }
}
