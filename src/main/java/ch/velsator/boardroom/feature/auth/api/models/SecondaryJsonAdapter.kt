/*
 * Converts a Secondary to and from a JSON object with Moshi. fromJson reads keys in any order into
 * local nullable slots, passing each value to an adapter fetched once from the Moshi instance at
 * construction. It builds Secondary only after the object closes, so all seven keys must be
 * present and non-null. toJson writes the same seven keys in a fixed order, with snake_case names
 * for the date and expiry fields.
 */
package ch.velsator.boardroom.feature.auth.api.models

import ch.velsator.boardroom.feature.auth.model.ProveType
import ch.velsator.boardroom.feature.auth.model.State
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class SecondaryJsonAdapter(moshi: Moshi) : JsonAdapter<Secondary>() {
    /**
     * selectName returns indices in this order, and the when branches in fromJson depend on them:
     * "id" is 0 and "expires_in_human" is 6. Reordering this list without renumbering the branches
     * would store values in the wrong slots.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "state", "proves", "valid_from", "valid_until", "expires_in", "expires_in_human")

    /**
     * Shared by id and expires_in_human, both of which are required strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val stateAdapter: JsonAdapter<State> = moshi.adapter(State::class.java, emptySet(), "state")

    private val proveTypeAdapter: JsonAdapter<ProveType> =
        moshi.adapter(ProveType::class.java, emptySet(), "proves")

    /**
     * Used for both valid_from and valid_until, so both dates go through whatever Date adapter
     * this Moshi instance provides.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "validFrom")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
        "expiresIn")

    override fun fromJson(reader: JsonReader): Secondary {
        reader.beginObject()
        var id: String? = null
        var state: State? = null
        var proves: ProveType? = null
        var validFrom: Date? = null
        var validUntil: Date? = null
        var expiresIn: Long? = null
        var expiresInHuman: String? = null
        // Each key is handled when it is met. A repeated key overwrites the earlier value, and an
        // explicit JSON null throws at once instead of leaving the slot empty.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                2 -> proves = proveTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("proves", "proves",
                    reader)
                3 -> validFrom = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validFrom",
                    "valid_from", reader)
                4 -> validUntil = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validUntil",
                    "valid_until", reader)
                5 -> expiresIn = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresIn",
                    "expires_in", reader)
                6 -> expiresInHuman = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresInHuman",
                    "expires_in_human", reader)
                -1 -> {
                    // On a miss selectName consumes no name, so the unknown name and its value
                    // must both be skipped to keep the reader aligned; for example, an extra
                    // "note" key is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its slot null and fails here through missingProperty,
        // which names both the Kotlin property and its JSON key.
        return Secondary(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader),
            proves = proves ?: throw Util.missingProperty("proves", "proves", reader),
            validFrom = validFrom ?: throw Util.missingProperty("validFrom", "valid_from", reader),
            validUntil = validUntil ?: throw Util.missingProperty("validUntil", "valid_until", reader),
            expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expires_in", reader),
            expiresInHuman = expiresInHuman ?: throw Util.missingProperty("expiresInHuman", "expires_in_human",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Secondary?) {
        // Callers that need to write null must wrap this adapter with nullSafe(); this adapter
        // only writes objects.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("state")
        stateAdapter.toJson(writer, value_.state)
        writer.name("proves")
        proveTypeAdapter.toJson(writer, value_.proves)
        writer.name("valid_from")
        dateAdapter.toJson(writer, value_.validFrom)
        writer.name("valid_until")
        dateAdapter.toJson(writer, value_.validUntil)
        writer.name("expires_in")
        longAdapter.toJson(writer, value_.expiresIn)
        writer.name("expires_in_human")
        stringAdapter.toJson(writer, value_.expiresInHuman)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 31 is the exact length of the returned label: 21 characters of prefix, 9
        // for "Secondary" and 1 for the closing parenthesis.
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("Secondary").append(')')
        }
    }
}
