/*
 * Builds the AppAuth authorization-code request against the given service configuration, using a
 * fixed client id, the redirect URI from LoginFlow and four scopes, and it sends the system user
 * agent as an extra oidc_user_agent parameter.
 */
package app.auth2

import app.system.SystemInformation
import app.util.applyIf
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import java.util.Locale

class AuthRequestFactory {
    fun createAuthRequest(
        forceLogin: Boolean,
        systemInformation: SystemInformation,
        serviceConfig: AuthorizationServiceConfiguration,
        locale: Locale
    ): AuthorizationRequest = AuthorizationRequest
        .Builder(
            serviceConfig,
            "example-android-client",
            ResponseTypeValues.CODE,
            LoginFlow.redirectUri
        )
        .setScopes(
            "openid",
            "shrp-default",
            "shrp-extended",
            "shrp-device-actions"
        )
        .applyIf(forceLogin) {
            // Inside the block passed to applyIf with forceLogin, prompt=login asks the server to
            // authenticate again, and the locale goes out as a language tag such as en-US.
            setPrompt("login")
                .setUiLocales(locale.toLanguageTag())
        }
        .setAdditionalParameters(
            mapOf(
                "oidc_user_agent" to systemInformation.userAgent
            )
        )
        .build()
}
