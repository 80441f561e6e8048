/*
 * Places a PinPad inside SetupScreenScaffold, which receives the help callback; a null title is
 * shown as empty.
 */
package app.encryption.ui

import androidx.compose.runtime.Composable
import app.pinpad.PinPadState
import app.pinpad.PinPad
import app.setup.SetupScreenScaffold

@Composable
fun SecureScreenContent(
    title: String?,
    subtitle: String?,
    onNeedHelpClick: () -> Unit,
    pinPadState: PinPadState
) {
    SetupScreenScaffold(onNeedHelpClick = onNeedHelpClick) {
        PinPad(title = title.orEmpty(), subtitle = subtitle, state = pinPadState)
    }
}
