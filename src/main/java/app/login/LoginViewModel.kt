/*
 * Runs one sign-in attempt as soon as the view model is built. loginState is first set to
 * DoneState, then a coroutine passes the device's first locale to
 * authController.performEndSession. Every AuthRequest that call hands to its callback is published
 * on loginResult, and the returned LoginResult sets the final loginState. SUCCESS refreshes the
 * user through sessionController before setting ResourceSuccess(true), while FAIL and WRONG_USER
 * emit a failure and fall back to IdleState.
 */
package app.login

import android.content.Context
import app.auth.AuthController
import app.auth.AuthController.AuthRequest
import app.auth.AuthController.LoginResult
import app.auth.UserSetupSync
import app.core.base.BaseViewModel
import app.state.DoneState
import app.state.IdleState
import app.state.Once
import app.state.Resource
import app.state.ResourceSuccess
import app.util.firstLocale
import app.viewmodel.MutableLiveData
import ch.velsator.boardroom.core.exception.Failure
import kotlinx.coroutines.launch

class LoginViewModel(
        private val authController: AuthController,
        private val sessionController: UserSetupSync,
        val context: Context
) : BaseViewModel() {

    val loginState = MutableLiveData<Once<Resource>>()
    val loginResult = MutableLiveData<Once<AuthRequest>>()

    init {
        startLogin()
    }

    fun startLogin() {
        loginState.value = Once(DoneState.INSTANCE)
        launch {
            val locales = context.resources.configuration.locales
            val locale = locales.firstLocale
            // Any other LoginResult leaves loginState at DoneState and emits nothing.
            when (authController.performEndSession(locale) { loginResult.value = Once(it) }) {
                LoginResult.SUCCESS -> {
                    sessionController.refreshUser()
                }
                LoginResult.FAIL -> {
                    emitFailure(Failure.AuthenticationFailed)
                    loginState.value = Once(IdleState.INSTANCE)
                    return@launch
                }
                LoginResult.WRONG_USER -> {
                    emitFailure(Failure.AuthenticationWrongUserLogged)
                    loginState.value = Once(IdleState.INSTANCE)
                    return@launch
                }
                else -> return@launch
            }

            // Reached only on SUCCESS, after refreshUser returns.
            loginState.value = Once(ResourceSuccess(true))
        }
    }
}
