/*
 * Builds SettingsViewModel over a MessagingApi that does nothing and a BiometricAvailability whose
 * shadowed manager reports a strong authenticator. It lets the main looper run, then reads the
 * rows the model posted as PagedContent. It checks the rows' labels in order, and that the first
 * row's action puts AccountAction on the model's actions.
 */
package ch.velsator.boardroom.feature.settings

import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import api.messaging.MessagingApi
import app.biometric.BiometricAvailability
import app.schedulers.DefaultSchedulerProvider
import ch.velsator.boardroom.R
import content.PagedContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import java.lang.reflect.Proxy

/** The settings screen: its rows, and the screen that a row opens. */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {

    @Test
    fun rowsInOrderAndAccountRowOpensAccount() {
        val context = RuntimeEnvironment.getApplication()
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).apply {
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            setCanAuthenticate(true)
        }
        // The dynamic proxy implements MessagingApi with every method returning null, so no server
        // is needed. A method with a primitive return type would fail to unbox that null.
        val features = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MessagingApi::class.java)) { _, _, _ -> null } as MessagingApi
        val model = SettingsViewModel(features, BiometricAvailability(context.getSharedPreferences("biometric", Context.MODE_PRIVATE), context),
            DefaultSchedulerProvider.INSTANCE)
        // Runs the tasks queued on the main looper, so anything the model posted there is in items
        // before items is read.
        shadowOf(Looper.getMainLooper()).idle()
        val rows = model.items.value!!.map { it.data as PagedContent }

        // All four labels must appear in exactly this order; adding, removing or moving a row
        // fails here.
        assertEquals(listOf(R.string.title_account, R.string.title_notifications, R.string.title_appearance, R.string.title_about), rows.map { it.labelRes })
        rows.first().action!!.invoke()
        // actions holds a wrapper, and take() yields the action that the account row's action
        // posted.
        assertEquals(SettingsAction.AccountAction, model.actions.value!!.take())
    }
}
