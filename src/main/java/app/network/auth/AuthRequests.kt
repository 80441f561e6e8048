/*
 * Copies the request, and applyIf gates the added "Bearer <token>" Authorization header on
 * token.isNotEmpty().
 */
package app.network.auth

import app.util.applyIf
import okhttp3.Request

fun Request.withBearerToken(token: String) = newBuilder()
    .applyIf(token.isNotEmpty()) {
        addHeader("Authorization", "Bearer $token")
    }
    .build()
