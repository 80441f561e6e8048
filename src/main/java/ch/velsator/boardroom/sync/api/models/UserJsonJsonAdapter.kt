/*
 * Converts between a JSON object with snake_case keys and a UserJson, in both directions. The
 * constructor looks up the String, nullable String, Date and Boolean adapters once, and fromJson
 * and toJson reuse them for every field. Reading matches each key against a fixed options table by
 * index and keeps values in local variables. UserJson is built only after the object closes, and
 * the build fails if id, first_name or last_name is absent or null. Writing emits all fourteen
 * keys in table order.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class UserJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserJson>() {
    /**
     * The position in this list is the index that selectName returns, so the when branches in
     * fromJson depend on this order: inserting a name in the middle without renumbering would send
     * values to the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "first_name", "last_name", "email", "phone",
            "profile_picture", "profile_picture_updated_at", "language", "has_cropped_picture",
            "can_receive_notifications", "is_pioneer", "is_ambassador", "is_velsator", "joined_at")

    /**
     * This adapter is shared by id, first_name and last_name, the only three properties that may
     * be neither null nor absent.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "email")

    /**
     * The Moshi instance must have a Date adapter registered, or this lookup throws while the
     * adapter is being constructed.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
            "profilePictureUpdatedAt")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null comes back as null instead of
     * failing as it would for a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "hasCroppedPicture")

    /**
     * The capacity of 30 equals the result's length: 21 characters of prefix, 8 for UserJson and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("UserJson").append(')') }

    override fun fromJson(reader: JsonReader): UserJson {
        // Every property starts as null, so after the loop a null in a required slot means its key
        // never appeared.
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var phone: String? = null
        var profilePicture: String? = null
        var profilePictureUpdatedAt: Date? = null
        var language: String? = null
        var hasCroppedPicture: Boolean? = null
        var canReceiveNotifications: Boolean? = null
        var isPioneer: Boolean? = null
        var isAmbassador: Boolean? = null
        var isVelsator: Boolean? = null
        var joinedAt: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                // An explicit JSON null for id fails here at once through unexpectedNull, while an
                // absent key is caught only after endObject.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
                        "first_name", reader)
                2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
                        "last_name", reader)
                // Optional keys accept both absence and an explicit null, and both leave the
                // property null.
                3 -> email = nullableStringAdapter.fromJson(reader)
                4 -> phone = nullableStringAdapter.fromJson(reader)
                5 -> profilePicture = nullableStringAdapter.fromJson(reader)
                6 -> profilePictureUpdatedAt = nullableDateAdapter.fromJson(reader)
                7 -> language = nullableStringAdapter.fromJson(reader)
                8 -> hasCroppedPicture = nullableBooleanAdapter.fromJson(reader)
                9 -> canReceiveNotifications = nullableBooleanAdapter.fromJson(reader)
                10 -> isPioneer = nullableBooleanAdapter.fromJson(reader)
                11 -> isAmbassador = nullableBooleanAdapter.fromJson(reader)
                12 -> isVelsator = nullableBooleanAdapter.fromJson(reader)
                13 -> joinedAt = nullableDateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well, nested content included, leaves the reader on
                    // the next key, so unknown keys are tolerated rather than rejected.
                    reader.skipValue()
                }
            }
        }
        // The required checks run after endObject, so a missing first_name is reported only once
        // the whole object has been consumed.
        reader.endObject()
        return UserJson(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
                lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
                email = email,
                phone = phone,
                profilePicture = profilePicture,
                profilePictureUpdatedAt = profilePictureUpdatedAt,
                language = language,
                hasCroppedPicture = hasCroppedPicture,
                canReceiveNotifications = canReceiveNotifications,
                isPioneer = isPioneer,
                isAmbassador = isAmbassador,
                isVelsator = isVelsator,
                joinedAt = joinedAt
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserJson?) {
        // This adapter only writes objects; a null input is refused instead of being written as
        // JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options-table order, whatever order they had when read.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)
        // The name is written even when the value is null; whether the key then appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("profile_picture")
        nullableStringAdapter.toJson(writer, value_.profilePicture)
        writer.name("profile_picture_updated_at")
        nullableDateAdapter.toJson(writer, value_.profilePictureUpdatedAt)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value_.language)
        writer.name("has_cropped_picture")
        nullableBooleanAdapter.toJson(writer, value_.hasCroppedPicture)
        writer.name("can_receive_notifications")
        nullableBooleanAdapter.toJson(writer, value_.canReceiveNotifications)
        writer.name("is_pioneer")
        nullableBooleanAdapter.toJson(writer, value_.isPioneer)
        writer.name("is_ambassador")
        nullableBooleanAdapter.toJson(writer, value_.isAmbassador)
        writer.name("is_velsator")
        nullableBooleanAdapter.toJson(writer, value_.isVelsator)
        writer.name("joined_at")
        nullableDateAdapter.toJson(writer, value_.joinedAt)
        writer.endObject()
    }
}
