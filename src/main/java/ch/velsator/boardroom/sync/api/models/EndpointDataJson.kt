/*
 * Groups the objects of type T from one response into new, changed, deleted and forbidden lists.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EndpointDataJson<out T>(
    @Json(name = "new_objects") val newObjects: List<T>,
    @Json(name = "changed_objects") val changedObjects: List<T>,
    @Json(name = "deleted_object_ids") val deletedObjectIds: List<String>,
    @Json(name = "forbidden_object_ids") val forbiddenObjectIds: List<String>
) {

    /**
     * Builds a new list on every access, deleted IDs first; duplicates across the two lists are
     * kept.
     */
    val deletedAndForbiddenObjectIds: List<String>
        get() = deletedObjectIds + forbiddenObjectIds

    /**
     * New [a] and changed [b, c] give [a, b, c].
     */
    val newAndChangedObjects: List<T>
        get() = newObjects + changedObjects
}
