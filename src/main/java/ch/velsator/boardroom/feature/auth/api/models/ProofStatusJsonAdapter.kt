/*
 * Converts ProofStatus to and from a JSON object. Only is_authenticated is required. user, primary
 * and secondary are read without null checks, so a JSON null or a missing key leaves each of them
 * null. Writing emits all four keys every time.
 */
package ch.velsator.boardroom.feature.auth.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProofStatusJsonAdapter : JsonAdapter<ProofStatus> {
  private val options: JsonReader.Options

  /**
   * Backs the only required property; a JSON null for is_authenticated throws in fromJson.
   */
  private val booleanAdapter: JsonAdapter<Boolean>

  private val nullableUserAdapter: JsonAdapter<User?>

  /**
   * Nested primary objects are decoded by whichever Primary adapter the Moshi instance supplies,
   * together with that adapter's own rules for required keys.
   */
  private val nullablePrimaryAdapter: JsonAdapter<Primary?>

  private val nullableSecondaryAdapter: JsonAdapter<Secondary?>

  public constructor(moshi: Moshi) {
    options = JsonReader.Options.of("is_authenticated", "user", "primary", "secondary")
    booleanAdapter = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isAuthenticated")
    nullableUserAdapter = moshi.adapter(User::class.java, emptySet(), "user")
    nullablePrimaryAdapter = moshi.adapter(Primary::class.java, emptySet(), "primary")
    nullableSecondaryAdapter = moshi.adapter(Secondary::class.java, emptySet(), "secondary")
  }

  public override fun fromJson(reader: JsonReader): ProofStatus {
    var isAuthenticated: Boolean? = null
    var user: User? = null
    var primary: Primary? = null
    var secondary: Secondary? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isAuthenticated = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isAuthenticated", "is_authenticated", reader)
        // There is no null check here, because ProofStatus accepts a null user.
        1 -> user = nullableUserAdapter.fromJson(reader)
        2 -> primary = nullablePrimaryAdapter.fromJson(reader)
        3 -> secondary = nullableSecondaryAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only isAuthenticated can be reported missing. For example, the input {"user": null} throws
    // missingProperty for is_authenticated.
    return ProofStatus(
        isAuthenticated = isAuthenticated ?: throw Util.missingProperty("isAuthenticated",
            "is_authenticated", reader),
        user = user,
        primary = primary,
        secondary = secondary
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProofStatus?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_authenticated")
    booleanAdapter.toJson(writer, value_.isAuthenticated)
    writer.name("user")
    // The key is written even when the record is null; the nullable delegate writes the value that
    // follows it.
    nullableUserAdapter.toJson(writer, value_.user)
    writer.name("primary")
    nullablePrimaryAdapter.toJson(writer, value_.primary)
    writer.name("secondary")
    nullableSecondaryAdapter.toJson(writer, value_.secondary)
    writer.endObject()
  }

  /**
   * The capacity of 33 matches the length of the text built here.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter").append('(').append("ProofStatus").append(')') }
}
