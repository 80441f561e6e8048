/*
 * Named, typed user state with optional expiry and nullable boolean, string or int values;
 * localUpdate defaults false.
 */
package app.model

import java.util.Date

data class UserStateModel(
    val stateId: String,
    val type: String,
    val name: String,
    val expiry: Date?,
    val valueBoolean: Boolean?,
    val valueString: String?,
    val valueInt: Int?,
    val localUpdate: Boolean = false
)
