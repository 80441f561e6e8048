/*
 * Reads and writes a Primary as a JSON object through Moshi. The constructor builds a key table
 * and resolves one delegate adapter per property type. fromJson matches each key against the table
 * and keeps each decoded value in a local variable. It builds the Primary only after the object
 * closes, so key order in the input does not matter. Every property is required and non-null. A
 * JSON null throws as soon as it is read, and a missing key throws once the object ends. toJson
 * writes all nine properties under their snake_case names.
 */
package ch.velsator.boardroom.feature.auth.api.models

import ch.velsator.boardroom.feature.auth.model.ProveType
import ch.velsator.boardroom.feature.auth.model.State
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date
import com.squareup.moshi.internal.Util

public class PrimaryJsonAdapter : JsonAdapter<Primary> {
  /**
   * Lookup table for selectName. A key's position here is the branch number in fromJson (id is 0,
   * requires_secondary is 8), so this list and those branches must stay aligned.
   */
  private val options: JsonReader.Options

  /**
   * Shared by id and expiresInHuman. The third argument passed when it is built only labels the
   * lookup in error messages.
   */
  private val stringAdapter: JsonAdapter<String>

  private val stateAdapter: JsonAdapter<State>

  private val proveTypeAdapter: JsonAdapter<ProveType>

  /**
   * Used for both validFrom and validUntil. Moshi has no built-in Date adapter, so the Moshi
   * instance passed in must have one registered or construction fails.
   */
  private val dateAdapter: JsonAdapter<Date>

  private val longAdapter: JsonAdapter<Long>

  private val listOfProveTypeAdapter: JsonAdapter<List<ProveType>>

  private val booleanAdapter: JsonAdapter<Boolean>

  public constructor(moshi: Moshi) {
    options = JsonReader.Options.of("id", "state", "proves", "valid_from", "valid_until",
        "expires_in", "expires_in_human", "accept_secondary", "requires_secondary")
    stringAdapter = moshi.adapter(String::class.java, emptySet(), "id")
    stateAdapter = moshi.adapter(State::class.java, emptySet(), "state")
    proveTypeAdapter = moshi.adapter(ProveType::class.java, emptySet(), "proves")
    dateAdapter = moshi.adapter(Date::class.java, emptySet(), "validFrom")
    // Resolved for the primitive long type. Its result is still typed Long?, which is why fromJson
    // keeps an explicit null check.
    longAdapter = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "expiresIn")
    // A parameterized type is needed because List::class.java alone carries no element type, and
    // Moshi needs that type to decode each ProveType.
    listOfProveTypeAdapter = moshi.adapter(
        Types.newParameterizedType(List::class.java, ProveType::class.java),
        emptySet(), "acceptSecondary")
    booleanAdapter = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "requiresSecondary")
  }

  public override fun fromJson(reader: JsonReader): Primary {
    // Each local starts as null, so after the loop a null value means its key never appeared.
    var id: String? = null
    var state: State? = null
    var proves: ProveType? = null
    var validFrom: Date? = null
    var validUntil: Date? = null
    var expiresIn: Long? = null
    var expiresInHuman: String? = null
    var acceptSecondary: List<ProveType>? = null
    var requiresSecondary: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any key not in the table.
      when (reader.selectName(options)) {
        // A JSON null for a known key throws at once, naming both the property and the JSON key.
        // If a key repeats, the later value overwrites the earlier one.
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
        7 -> acceptSecondary = listOfProveTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("acceptSecondary", "accept_secondary", reader)
        8 -> requiresSecondary = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("requiresSecondary", "requires_secondary", reader)
        -1 -> {
          // Unknown keys are dropped together with their values, so extra fields do not fail the
          // read.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any local still null here means its key was absent. For example, an object without
    // expires_in ends the loop with expiresIn null and throws missingProperty for
    // expiresIn/expires_in.
    return Primary(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader),
        proves = proves ?: throw Util.missingProperty("proves", "proves", reader),
        validFrom = validFrom ?: throw Util.missingProperty("validFrom", "valid_from", reader),
        validUntil = validUntil ?: throw Util.missingProperty("validUntil", "valid_until", reader),
        expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expires_in", reader),
        expiresInHuman = expiresInHuman ?: throw Util.missingProperty("expiresInHuman", "expires_in_human",
            reader),
        acceptSecondary = acceptSecondary ?: throw Util.missingProperty("acceptSecondary",
            "accept_secondary", reader),
        requiresSecondary = requiresSecondary ?: throw Util.missingProperty("requiresSecondary",
            "requires_secondary", reader)
    )
  }

  /**
   * Refuses a null value instead of writing JSON null. Callers that need null output must wrap
   * this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: Primary?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table, and each value goes through the
    // same delegate that fromJson uses for it.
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
    writer.name("accept_secondary")
    listOfProveTypeAdapter.toJson(writer, value_.acceptSecondary)
    writer.name("requires_secondary")
    booleanAdapter.toJson(writer, value_.requiresSecondary)
    writer.endObject()
  }

  /**
   * The capacity of 29 is exactly the length of the text built here, so the builder never has to
   * grow.
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter").append('(').append("Primary").append(')') }
}
