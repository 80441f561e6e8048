/*
 * Builds the settings rows once, when the view model is created, and turns row taps into one-shot
 * actions for the fragment. The list is filled in a coroutine launched from the view model's own
 * scope and published with postValue. Each row holds a title and a click lambda that calls
 * postAction with its own SettingsAction, so the fragment learns which row was tapped only through
 * actions.
 */
package ch.velsator.boardroom.feature.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.messaging.MessagingApi
import app.biometric.BiometricAvailability
import content.PagedContent
import app.core.base.BaseViewModel
import app.list.decor.DataListItem
import app.list.decor.KeyFactory
import app.schedulers.SchedulerProvider
import app.state.Once
import ch.velsator.boardroom.R
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val featureFlipperRepository: MessagingApi,
    val biometric: BiometricAvailability,
    dispatchersProvider: SchedulerProvider
) : BaseViewModel(dispatchersProvider) {

    private val itemsData = MutableLiveData<List<DataListItem>>()
    private val actionsData = MutableLiveData<Once<SettingsAction>>()

    val items: LiveData<List<DataListItem>>
        get() = itemsData

    val actions: LiveData<Once<SettingsAction>>
        get() = actionsData

    init {
        launch {
            // postValue may be called from any thread, unlike setValue, so the coroutine can
            // publish the list wherever it runs.
            itemsData.postValue(mutableListOf<DataListItem>().apply {
                add(
                    KeyFactory.withData(
                        PagedContent(R.string.title_account) { postAction(SettingsAction.AccountAction) },
                        R.layout.item_settings_row
                    )
                )
                // The notifications row appears only when biometric support is reported. The list
                // therefore has three or four rows: Account, optional Notifications, Appearance
                // and About.
                if (biometric.isBiometricSupported()) {
                    add(
                        KeyFactory.withData(
                            PagedContent(R.string.title_notifications) { postAction(SettingsAction.NotificationsAction) },
                            R.layout.item_settings_row
                        )
                    )
                }
                add(
                    KeyFactory.withData(
                        PagedContent(R.string.title_appearance) { postAction(SettingsAction.AppearanceAction) },
                        R.layout.item_settings_row
                    )
                )
                add(
                    KeyFactory.withData(
                        PagedContent(R.string.title_about) { postAction(SettingsAction.AboutAction) },
                        R.layout.item_settings_row
                    )
                )
            }.toList())
        }
    }

    private fun postAction(action: SettingsAction) {
        // Each tap gets a new Once wrapper that the observer unwraps with take(). setValue
        // requires the main thread, so this must be called from it.
        actionsData.value = Once(action)
    }
}
