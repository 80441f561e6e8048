/*
 * Assignee kinds; Internal and External read from the JSON strings internal and external.
 */
package ch.velsator.boardroom.sync.api.models

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class AssigneeType {
    @Json(name = "internal")
    Internal,
    @Json(name = "external")
    External,
    Unknown
}
