/*
 * Shows the PIN creation flow. PinSetupViewModel comes from the hosting BaseComposeFragment's
 * factory. Its pinStep LiveData picks the title, and its latest failure event picks the subtitle.
 * Both go, with the loading state's pin pad state, to SecureScreenContent.
 */
package app.encryption.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.findFragment
import androidx.lifecycle.viewmodel.compose.viewModel
import app.core.base.BaseComposeFragment
import app.encryption.DecryptionFailure
import app.encryption.EncryptionFailure
import app.encryption.KeyGenerationFailure
import app.encryption.SignatureFailure
import app.encryption.StorageFailure
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.feature.encryption.PinSetupViewModel

@Composable
fun SecureSetupScreen(
    onNeedHelpClick: () -> Unit
) {
    val baseFragment = LocalView.current.findFragment<BaseComposeFragment>()

    val viewModel = viewModel<PinSetupViewModel>(factory = baseFragment.viewModelFactory.createFactory(baseFragment, baseFragment.arguments))
    val errorEvent by viewModel.getEvents().collectAsState(initial = null)

    // No event, or a failure that getSubTitleForFormat does not map, leaves the subtitle null.
    val message: String? = errorEvent?.getValue()?.getSubTitleForFormat()?.let { stringResource(id = it) }

    val pinStepData = viewModel.pinStep.observeAsState()
    // Before pinStep has a value, or for any other step, the title is null and SecureScreenContent
    // shows it as empty.
    val title: String? = when (pinStepData.value) {
        PinSetupViewModel.PinStep.CREATE_PIN -> stringResource(id = R.string.create_pin)
        PinSetupViewModel.PinStep.CONFIRM_PIN -> stringResource(id = R.string.confirm_pin)
        else -> null
    }

    SecureScreenContent(
        title = title,
        subtitle = message,
        onNeedHelpClick = onNeedHelpClick,
        pinPadState = viewModel.loadingState.getState().value
    )
}

/**
 * Maps failures to subtitle strings. Decryption, key generation and storage failures share one
 * message, and every other Failure type returns null.
 */
private fun Failure.getSubTitleForFormat(): Int? {
    return when (this) {
        is DecryptionFailure,
        is KeyGenerationFailure,
        is StorageFailure -> R.string.cannot_create_pin

        is SignatureFailure -> R.string.signature_problem
        is EncryptionFailure -> R.string.encryption_problem
        else -> null
    }
}
