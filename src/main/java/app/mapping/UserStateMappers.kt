/*
 * Converts user state between the UserState object, the stored UserStateModel and UserStateJson.
 * The model holds the value in three nullable typed fields, and these mappers fill at most one of
 * them.
 */
package app.mapping

import app.json.value.JsonValue
import app.json.value.JsonValue.BooleanValue
import app.json.value.JsonValue.IntValue
import app.json.value.JsonValue.NullValue
import app.json.value.JsonValue.StringValue
import app.model.UserStateModel
import app.util.toDate2
import ch.velsator.boardroom.feature.userstate.entities.UserStateType
import ch.velsator.boardroom.sync.api.models.UserStateJson
import userstate.UserState

/**
 * UserState => UserStateModel
 */
fun UserState.toUserStateModel(isUpdateWaitingForSync: Boolean = true): UserStateModel {
    // Only Boolean, String or Int values are accepted; a null value or any other type throws
    // IllegalArgumentException.
    val valueType = when (value) {
        is Boolean -> "bool"
        is String -> "string"
        is Int -> "int"
        else -> throw IllegalArgumentException("UserStateModel doesnt support ${value?.let { it::class }} as type")
    }
    // A null target becomes the string "NULL", and the safe casts leave two of the three value
    // fields null.
    return UserStateModel(
        stateId = target ?: "NULL",
        type = valueType,
        name = type.name,
        expiry = expiration?.toDate2(),
        valueBoolean = value as? Boolean,
        valueString = value as? String,
        valueInt = value as? Int,
        localUpdate = isUpdateWaitingForSync
    )
}

/**
 * UserState (Json) => UserStateModel
 */
fun UserStateJson.toUserStateModel(): UserStateModel {
    // Each field is set only for its matching JsonValue variant, so NullValue yields all three
    // null; type is copied without checking.
    val bool: Boolean? = (value as? BooleanValue)?.value
    val string: String? = (value as? StringValue)?.value
    val int: Int? = (value as? IntValue)?.value
    return UserStateModel(
        stateId = stateId ?: "NULL",
        type = type,
        name = name.name,
        expiry = expiry,
        valueBoolean = bool,
        valueString = string,
        valueInt = int
    )
}

/**
 * UserStateModel => UserState (Json)
 */
fun UserStateModel.toUserStateJson(): UserStateJson {
    // Tries boolean, then int, then string, and falls back to NullValue when all three are null.
    val json: JsonValue =
        valueBoolean?.let { BooleanValue(it) }
            ?: valueInt?.let { IntValue(it) }
            ?: valueString?.let { StringValue(it) }
            ?: NullValue()
    // valueOf throws IllegalArgumentException if name matches no UserStateType constant.
    return UserStateJson(
        stateId = stateId,
        type = type,
        expiry = expiry,
        value = json,
        name = UserStateType.valueOf(name)
    )
}
