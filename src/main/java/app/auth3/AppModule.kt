/*
 * Dagger module that builds the objects used for sign-in: a custom-tab builder, an AppAuth
 * AuthorizationService, an AuthStateManager, a LoginFlow and an AuthStateRefresher. None of the
 * providers has a scope annotation, so every provider except provideMutex builds a new object on
 * each injection. Because provideMutex always hands out the same lock, LoginFlow and
 * AuthStateRefresher share it.
 */
package app.auth3

import android.content.Context
import app.auth.ApiService
import app.auth.Repository
import app.auth2.AuthRequestFactory
import app.auth2.AuthStateManager
import app.auth2.AuthStateRefresher
import app.auth2.CustomTabsBuilder
import app.auth2.LoginFlow
import reporting.ReportSender
import app.system.SystemInformation
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.sync.Mutex
import net.openid.appauth.AuthorizationService
import sync.api.service.SyncService

@Module
abstract class AppModule {

    @Module
    companion object {

        @Provides
        fun provideCustomTabBuilder(context: Context): CustomTabsBuilder {
            return  CustomTabsBuilder(context)
        }

        @Provides
        fun provideAuthService(context: Context): AuthorizationService {
            return AuthorizationService(context)
        }

        /**
         * Created once with the companion object, so it lives as long as the class does,
         * independent of any component instance.
         */
        private val authMutex = Mutex()

        /**
         * There is no scope annotation, so every request for Mutex returns the one shared instance held here.
         */
        @Provides
        fun provideMutex(): Mutex {
            return authMutex
        }

        @Provides
        fun provideAuthStateManager(setupRepository: ApiService, authStatusRepository: Repository): AuthStateManager {
            return AuthStateManager(setupRepository, authStatusRepository)
        }

        /**
         * The graph must supply exactly one unqualified String binding for baseURL, and it may
         * supply a null ReportSender.
         */
        @Provides
        fun provideAuthRepository(
                mutex: Mutex,
                service: AuthorizationService,
                baseURL:String,
                authStateManager: AuthStateManager,
                systemInformation: SystemInformation,
                syncService: SyncService,
                setupRepository: ApiService,
                createAuthRequest: AuthRequestFactory,
                createCustomTabIntent: CustomTabsBuilder,
                reportSender: ReportSender?
        ): LoginFlow {
            // Arguments are positional, so their order follows LoginFlow's constructor and not
            // this parameter list: service comes before mutex, and createAuthRequest goes last.
            return LoginFlow(
                    service,
                    mutex,
                    baseURL ,
                    authStateManager,
                    systemInformation,
                    syncService,
                    setupRepository,
                    createCustomTabIntent,
                    reportSender,
                    createAuthRequest)
        }

        @Provides
        fun provideAuthRequestHandler(
                mutex: Mutex,
                service: AuthorizationService,
                authStateManager: AuthStateManager
        ): AuthStateRefresher {
            // Receives the same Mutex instance as LoginFlow, so refreshing the auth state and
            // running the login flow lock on one object.
            return AuthStateRefresher(service, authStateManager, mutex)

        }

    }
}
