package testing

import android.content.Context
import app.auth2.AuthRequestFactory
import app.auth2.AuthStateManager
import app.auth2.CustomTabsBuilder
import app.auth2.LoginFlow
import app.di.providers.NetworkModule
import app.settings.storage.AppSessionStore
import app.settings.storage.DynamicHostStore
import app.settings.storage.EndpointStore
import app.settings.storage.SetupStore
import app.system.SystemInformation
import ch.velsator.boardroom.core.endpoint.Endpoint
import kotlinx.coroutines.sync.Mutex
import net.openid.appauth.AuthorizationService
import sync.api.service.BoardroomService

/** The sign-in's objects as the graph joins them, over one preferences file whose endpoint setting points at the server stand-in. */
data class LoginStack(
    val setup: SetupStore,
    val sessions: AppSessionStore,
    val states: AuthStateManager,
    val service: BoardroomService,
    val login: LoginFlow,
) {
    companion object {
        fun of(context: Context, session: ServerSession, prefsName: String): LoginStack {
            val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            val setup = SetupStore(prefs)
            val endpoints = EndpointStore(prefs).apply { setEndpoint(Endpoint.DYNAMIC_HOST) }
            val sessions = AppSessionStore(prefs, endpoints)
            val baseUrl = NetworkModule().provideBaseUrl(endpoints, DynamicHostStore(prefs).apply { setAddress(session.server.baseUrl()) })
            val states = AuthStateManager(setup, sessions)
            val service = session.retrofit.create(BoardroomService::class.java)
            val login = LoginFlow(AuthorizationService(context), Mutex(), baseUrl, states, SystemInformation(context), service, setup,
                CustomTabsBuilder(context), null, AuthRequestFactory())
            return LoginStack(setup, sessions, states, service, login)
        }
    }
}
