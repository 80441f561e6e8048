/*
 * Lists the kinds of feature request and maps each one to the JSON string Moshi reads and writes
 * for it. UNKNOWN has no @Json name, so Moshi uses its constant name as written.
 */
package ch.velsator.boardroom.feature.featurerequest

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class FeatureRequestType {
    @Json(name = "agenda_permissions_feature_admin")
    AGENDA_PERMISSIONS_FEATURE_ADMIN,
    @Json(name = "dcr_feature_admin")
    DCR_FEATURE_ADMIN,
    @Json(name = "minutes_feature_admin")
    MINUTES_FEATURE_ADMIN,
    @Json(name = "minutes_feature")
    MINUTES_FEATURE,
    @Json(name = "private_library_feature_member")
    PRIVATE_LIBRARY_FEATURE_MEMBER,
    @Json(name = "private_library_feature_admin")
    PRIVATE_LIBRARY_FEATURE_ADMIN,
    UNKNOWN
}
