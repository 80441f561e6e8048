/*
 * Shows the PIN entry screen. It gets PinEntryViewModel from the hosting BaseComposeFragment's
 * factory and collects two flows, one for the failure event and one for the remaining tries. It
 * builds a subtitle from them and passes it, with the pin input state, to SecureScreenContent.
 */
package app.encryption.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.findFragment
import androidx.lifecycle.viewmodel.compose.viewModel
import app.core.base.BaseComposeFragment
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.encryption.PinEntryViewModel
import app.encryption.CertificateFailure

@Composable
fun SecureScreen(
    onNeedHelpClick: () -> Unit
) {
    // findFragment throws when the view is not inside a fragment, so this composable must be
    // hosted by a BaseComposeFragment.
    val baseFragment = LocalView.current.findFragment<BaseComposeFragment>()
    val viewModel = viewModel<PinEntryViewModel>(factory = baseFragment.viewModelFactory.createFactory(baseFragment, baseFragment.arguments))
    val errorEvent by viewModel.getEvents().collectAsState(initial = null)
    val remainingTries by viewModel.eventsFlow.collectAsState(initial = null)

    // The remaining-tries count always wins when it is known: with 2 tries left, wrong_pin is
    // formatted with 2. A certificate failure with no count falls back to certificate_problem; any
    // other case with no count gives a null subtitle.
    val subtitle = when (errorEvent?.getValue()) {
        CertificateFailure.INSTANCE -> {
            remainingTries?.let { pluralStringResource(R.plurals.wrong_pin, it, it) }
                ?: stringResource(id = R.string.certificate_problem)
        }
        else -> {
            remainingTries?.let {
                pluralStringResource(R.plurals.wrong_pin, it, it)
            }
        }
    }

    SecureScreenContent(
        title = stringResource(id = R.string.enter_pin),
        subtitle = subtitle,
        onNeedHelpClick = onNeedHelpClick,
        pinPadState = viewModel.pinInput.getState().value
    )
}
