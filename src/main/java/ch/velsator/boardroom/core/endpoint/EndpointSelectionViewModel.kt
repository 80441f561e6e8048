/*
 * Provides an internal tools menu for switching the backend endpoint, toggling the minutes feature
 * and running maintenance actions such as clearing the push ID, sending a locally encrypted test
 * notification, resetting UI state or wiping data. inflate shows an Android PopupMenu anchored on
 * a view, while the PopupMenu composable shows a Compose dropdown with only PROD and the dynamic
 * host. Both send endpoint choices through onEndpointSelected, which stores the endpoint and
 * reports whether it changed. A change is surfaced by emitting RequestKillAppFailure so observers
 * can restart the app.
 */
package ch.velsator.boardroom.core.endpoint

import android.view.ContextThemeWrapper
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData
import androidx.navigation.findNavController

import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.feature.notification.models.NotificationCodec as NotificationJsonParser

import java.util.Date

import kotlinx.coroutines.launch

import activity.CurrentActivityProvider
import app.core.base.BaseViewModel
import app.crypto.NotificationCrypto as NotificationCryptography
import app.devicesetup.DeviceInfoSender
import app.sheet.TextInputSheet
import setup.InternalUserChecker as InternalDomainChecker
import app.navigation.DeeplinkDirections
import notification.fcm.NotificationCenter
import notification.fcm.TokenRepository
import app.input.DebugLogEndpointSwitchEvent as SyncEndpointPopupState
import app.security.AppWiper as AppDataWiper
import theme.black
import theme.green
import app.featuretoggles.FeatureToggle as Toggle
import app.featuretoggles.ToggleStore as ToggleRepository
import ui.UiStateHandler
import ch.velsator.boardroom.core.endpoint.EndpointHolder as EndpointRepository

/**
 * The current endpoint is always read from the repository, never cached here, so each menu
 * reflects the stored value when it is built.
 */
class EndpointSelectionViewModel(
    private val repository: EndpointRepository,
    private val internalDomainChecker: InternalDomainChecker,
    private val deviceInfo: DeviceInfoSender,
    private val dynamicHostRepository: EndpointAddressHolder,
    private val currentActivityProvider: CurrentActivityProvider,
    private val uiStateHandler: UiStateHandler,
    private val appDataWiper: AppDataWiper,
    private val notificationCenter: NotificationCenter,
    private val notificationJsonParser: NotificationJsonParser,
    private val notificationCryptography: NotificationCryptography,
    private val toggleRepository: ToggleRepository
) : BaseViewModel() {
    /**
     * Null until the coroutine started in init finishes, so observers should treat a missing value
     * as not yet known.
     */
    val state = MutableLiveData<Boolean>()

    init {
        // Runs in the view model's own coroutine scope, so the check may suspend without blocking
        // construction.
        launch {
            state.value = internalDomainChecker.isInternalUser()
        }
    }

    /**
     * Each call builds and shows a new popup, so checked items and listeners from an earlier menu
     * never carry over.
     */
    fun inflate(view: View) {
        showToolsDialog(view)
    }

    /**
     * Stamps both dates with the current time, serializes the notification, encrypts it with the
     * device's own public key and hands it to the notification center under the
     * "meeting_notification" type. This runs the full receive path without a server.
     */
    private fun sendTestNotification() {
        val n = createSampleNotification(Date(System.currentTimeMillis()), Date(System.currentTimeMillis()))
        val json = notificationJsonParser.serialize(n)
        val publicKey = notificationCryptography.getPublicKeyPem()
        val encrypted = notificationCryptography.encrypt(json, publicKey)
        notificationCenter.onNotificationReceived("meeting_notification", encrypted)
    }

    private fun showToolsDialog(view: View) {
        // The themed wrapper applies the popup style to this menu only, not to the whole activity.
        val wrapper = ContextThemeWrapper(view.context, R.style.ch_velsator_boardroom_popup_menu)

        PopupMenu(wrapper, view).apply {
            menuInflater.inflate(R.menu.tools, menu)
            // The when is exhaustive over Endpoint, so a new enum value fails compilation here
            // until it is mapped to a menu item.
            val buttonId = when (repository.getEndpoint()) {
                Endpoint.TEST_ATLAS_FEATURE -> R.id.testAtlasFeatureBuildButton
                Endpoint.TEST_FLOW_FEATURE -> R.id.testFlowFeatureBuildButton
                Endpoint.TEST_HIVE_FEATURE -> R.id.testHiveFeatureBuildButton
                Endpoint.TEST_TOPICTHUNDER_FEATURE -> R.id.testTopicthunderFeatureBuildButton
                Endpoint.QA_ATLAS_FEATURE -> R.id.qaAtlasFeatureBuildButton
                Endpoint.QA_FLOW_FEATURE -> R.id.qaFlowFeatureBuildButton
                Endpoint.QA_HIVE_FEATURE -> R.id.qaHiveFeatureBuildButton
                Endpoint.QA_TOPICTHUNDER_FEATURE -> R.id.qaTopicthunderFeatureBuildButton
                Endpoint.PROD -> R.id.prodBuildButton
                Endpoint.AUTOMATION_FEATURE -> R.id.automationBuildButton
                Endpoint.DYNAMIC_HOST -> R.id.testEnvironmentButton
                Endpoint.LOCALHOST -> R.id.localhostBuildButton
            }
            // The current endpoint's item is checked and disabled so it can't be chosen again. If
            // the item is absent from the menu resource, findItem returns null and this step is
            // skipped.
            menu.findItem(buttonId)?.run {
                isEnabled = false
                isChecked = true
            }
            // Reloaded each time because the menu is rebuilt on every call.
            menu.findItem(R.id.minutesToggleButton).isChecked = toggleRepository.isToggleEnabled(Toggle.MINUTES)
            setOnMenuItemClickListener {
                // Each branch yields whether a restart is needed. Only an endpoint choice that
                // changes the stored value yields true. Every other action yields false, either
                // from its handler or through let { false } on Unit calls. An unlisted item id
                // throws, so every item in the tools menu resource needs a branch.
                val requestKillApp = when (it.itemId) {
                    R.id.prodBuildButton -> onEndpointSelected(Endpoint.PROD)
                    R.id.testAtlasFeatureBuildButton -> onEndpointSelected(Endpoint.TEST_ATLAS_FEATURE)
                    R.id.testFlowFeatureBuildButton -> onEndpointSelected(Endpoint.TEST_FLOW_FEATURE)
                    R.id.testHiveFeatureBuildButton -> onEndpointSelected(Endpoint.TEST_HIVE_FEATURE)
                    R.id.testTopicthunderFeatureBuildButton -> onEndpointSelected(Endpoint.TEST_TOPICTHUNDER_FEATURE)
                    R.id.qaAtlasFeatureBuildButton -> onEndpointSelected(Endpoint.QA_ATLAS_FEATURE)
                    R.id.qaFlowFeatureBuildButton -> onEndpointSelected(Endpoint.QA_FLOW_FEATURE)
                    R.id.qaHiveFeatureBuildButton -> onEndpointSelected(Endpoint.QA_HIVE_FEATURE)
                    R.id.qaTopicthunderFeatureBuildButton -> onEndpointSelected(Endpoint.QA_TOPICTHUNDER_FEATURE)
                    // The sheet's continuation makes the restart decision itself, because the
                    // address is only known after the user submits it.
                    R.id.testEnvironmentButton -> showDynamicHostDialog().let { false }
                    R.id.localhostBuildButton -> onEndpointSelected(Endpoint.LOCALHOST)
                    R.id.automationBuildButton -> onEndpointSelected(Endpoint.AUTOMATION_FEATURE)
                    R.id.minutesToggleButton -> onMinutesToggleButtonClicked(it)
                    R.id.componentsGalleryButton -> onComponentsGalleryButtonClicked(view)
                    R.id.clearNotificationsButton -> onClearNotificationsClicked()
                    R.id.testNotificationButton -> sendTestNotification().let { false }
                    R.id.resetUiButton -> uiStateHandler.clearUiState().let { false }
                    R.id.restoreUiButton -> uiStateHandler.resetUiState().let { false }
                    R.id.resetButton -> onResetDevice()
                    R.id.wipeButton -> onWipeData()
                    else -> throw IllegalArgumentException("can't handle button in menu, check implementation")
                }
                if (requestKillApp) {
                    // For example, switching from PROD to QA_HIVE_FEATURE stores the new endpoint,
                    // gets true back and emits this failure once.
                    emitFailure(Failure.RequestKillAppFailure)
                }
                // The click is always reported as handled, whatever the restart decision.
                return@setOnMenuItemClickListener true
            }
        }.show()
    }

    private fun onClearNotificationsClicked(): Boolean {
        // The push ID is cleared in a coroutine, so this returns before the clearing finishes. The
        // false only means no restart.
        launch {
            TokenRepository.clearPushId()
        }
        return false
    }

    private fun onResetDevice(): Boolean {
        deviceInfo.sendDeviceInfo()
        return false
    }

    private fun onWipeData(): Boolean {
        // Returns false, so the menu itself emits no restart request after the wipe.
        appDataWiper.wipe(false)
        return false
    }

    private fun onMinutesToggleButtonClicked(item: MenuItem): Boolean {
        // PopupMenu does not flip checkable items on click, so the state is inverted here and the
        // stored toggle copies it. A checked item becomes unchecked, and the stored toggle becomes
        // false.
        item.isChecked = !item.isChecked
        toggleRepository.setToggle(Toggle.MINUTES, item.isChecked)
        return false
    }

    private fun onComponentsGalleryButtonClicked(view: View): Boolean {
        // The anchor view must sit inside a navigation host, or findNavController throws.
        val navController = view.findNavController()
        navController.navigate(DeeplinkDirections.actionGlobalComponentGalleryFragment())
        return false
    }

    private fun onEndpointSelected(endpoint: Endpoint): Boolean {
        // Choosing the endpoint already in use, such as PROD while on PROD, changes nothing and
        // returns false, so no restart follows.
        if (repository.getEndpoint() == endpoint) return false

        repository.setEndpoint(endpoint)
        return true
    }

    /**
     * If there is no current activity, or it is not an AppCompatActivity, the elvis return leaves
     * the method and the sheet is never shown.
     */
    private fun showDynamicHostDialog() {
        // The continuation stores the submitted address and then switches to DYNAMIC_HOST. If
        // DYNAMIC_HOST was already selected, only the address changes and no restart is emitted.
        TextInputSheet.create3(
            continuation = {
                dynamicHostRepository.setAddress(it)
                onEndpointSelected(Endpoint.DYNAMIC_HOST).also { killApp ->
                    if (killApp) {
                        emitFailure(Failure.RequestKillAppFailure)
                    }
                }
            },
            title = "Test environment",
            content = dynamicHostRepository.getAddress(),
            hint = "please provide full url",
            continuationLabel = "save",
            validator = {
                when {
                    // Null marks the text as valid, so any non-blank string is accepted.
                    it.isBlank() -> "can't be empty"
                    else -> null
                }
            },
        ).show((currentActivityProvider.getCurrentActivity() as? AppCompatActivity)?.supportFragmentManager ?: return, "add dynamic host")
    }

    /**
     * Compose counterpart of the tools menu, limited to PROD and the dynamic host.
     */
    @Composable
    fun PopupMenu(popupState: SyncEndpointPopupState?) {
        val expanded = remember { mutableStateOf(false) }
        // Remembered once when the popup enters composition, so the tints keep that endpoint even
        // if it changes while the menu is open.
        val selectedEndpoint = remember { repository.getEndpoint() }

        // The menu is open whenever a popup state is present
        LaunchedEffect(popupState) {
            // Keyed on popupState, so a new non-null event reopens a dismissed menu. Passing the
            // same instance again does not relaunch the effect.
            expanded.value = popupState != null
        }

        if (expanded.value) {
            // fillMaxSize followed by wrapContentSize(TopEnd) anchors the dropdown in the top-end
            // corner of the available space.
            Box(modifier = Modifier.fillMaxSize().wrapContentSize(Alignment.TopEnd)) {
                DropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = { expanded.value = false },
                ) {
                    // Each row closes the menu before acting, so it doesn't stay open behind a
                    // restart or the input sheet.
                    MenuEndpointRow(
                        endpoint = Endpoint.PROD,
                        selected = selectedEndpoint == Endpoint.PROD,
                        onClick = {
                            expanded.value = false
                            onEndpointSelected(Endpoint.PROD).run {
                                if (this) emitFailure(Failure.RequestKillAppFailure)
                            }
                        }
                    )

                    // Unlike PROD, this row never restarts directly; the sheet's continuation does
                    // that after saving the address.
                    MenuEndpointRow(
                        endpoint = Endpoint.DYNAMIC_HOST,
                        selected = selectedEndpoint == Endpoint.DYNAMIC_HOST,
                        onClick = {
                            expanded.value = false
                            showDynamicHostDialog()
                        }
                    )
                }
            }
        }
    }

    /**
     * The icon tint marks the selection: black for the selected endpoint, green for the others.
     */
    @Composable
    private fun MenuEndpointRow(endpoint: Endpoint, selected: Boolean, onClick: () -> Unit) {
        DropdownMenuItem(
            text = {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null contentDescription makes the icon decorative, so the endpoint name
                    // text carries the meaning for accessibility.
                    Icon(
                        painter = painterResource(R.drawable.ic_improtant),
                        contentDescription = null,
                        tint = if (selected) black else green,
                    )

                    Spacer(modifier = Modifier.size(5.dp))

                    Text(
                        text = endpoint.customName,
                    )
                }
            },
            onClick = onClick,
        )
    }
}
