/*
 * Enum of proof types that Moshi reads from lowercase JSON names; UNKNOWN carries no JSON name.
 */
package ch.velsator.boardroom.feature.auth.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class ProveType {
    @Json(name = "password")
    PASSWORD,

    @Json(name = "soundproof")
    SOUNDPROOF,

    @Json(name = "totp")
    TOTP,

    @Json(name = "mtan")
    MTAN,

    UNKNOWN;
}
