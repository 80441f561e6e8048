/*
 * Converts DeviceManagement to and from JSON objects with ten required keys, using shared adapters
 * for strings, for Date and for the nested UserAgent object. fromJson collects each value into a
 * nullable local as its key appears and throws on an explicit null. After endObject it throws for
 * the first key still missing, and only then builds the object. toJson writes all ten keys in the
 * order of options, handing created and user_agent to their own adapters.
 */
package ch.velsator.boardroom.feature.auth.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class DeviceManagementJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceManagement>() {
  /**
   * Positions here are what selectName returns. For example, position 2 is revoke_url, which fills
   * the property revokeUrl.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "url", "revoke_url",
      "name", "custom_name", "state", "client_type", "created", "created_human", "user_agent")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * The Moshi instance must be able to supply a Date adapter. The lookup runs when this adapter is
   * built, so a missing Date adapter fails at construction, not on the first parse. The JSON form
   * of created is whatever that adapter reads and writes.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(),
      "created")

  /**
   * Handles the nested user_agent value with whatever adapter Moshi returns for UserAgent.
   */
  private val userAgentAdapter: JsonAdapter<UserAgent> =
      moshi.adapter<UserAgent>(UserAgent::class.java, emptySet(), "userAgent")

  override fun fromJson(reader: JsonReader): DeviceManagement {
    var id: String? = null
    var url: String? = null
    var revokeUrl: String? = null
    var name: String? = null
    var customName: String? = null
    var state: String? = null
    var clientType: String? = null
    var created: Date? = null
    var createdHuman: String? = null
    var userAgent: UserAgent? = null

    reader.beginObject()
    // Keys may arrive in any order. Unknown keys map to -1 and are skipped with their values, and
    // a key seen twice keeps the later value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each unexpectedNull call gets the Kotlin property name first and the JSON key second,
        // for example clientType and client_type, so the error names both.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        2 -> revokeUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("revokeUrl",
            "revoke_url", reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        4 -> customName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customName",
            "custom_name", reader)
        5 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
        6 -> clientType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientType",
            "client_type", reader)
        // A created value that the Date adapter turns into null fails here, just like a null
        // string.
        7 -> created = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
            "created", reader)
        8 -> createdHuman = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "createdHuman", "created_human", reader)
        9 -> userAgent = userAgentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAgent",
            "user_agent", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked in constructor argument order, so if both id and state are absent, the
    // error reports id.
    return DeviceManagement(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        revokeUrl = revokeUrl ?: throw Util.missingProperty("revokeUrl", "revoke_url", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        customName = customName ?: throw Util.missingProperty("customName", "custom_name", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader),
        clientType = clientType ?: throw Util.missingProperty("clientType", "client_type", reader),
        created = created ?: throw Util.missingProperty("created", "created", reader),
        createdHuman = createdHuman ?: throw Util.missingProperty("createdHuman", "created_human",
            reader),
        userAgent = userAgent ?: throw Util.missingProperty("userAgent", "user_agent", reader)
    )
  }

  /**
   * Null input throws rather than writing a JSON null; callers who want a JSON null wrap this
   * adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: DeviceManagement?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)

    writer.name("url")
    stringAdapter.toJson(writer, value_.url)

    writer.name("revoke_url")
    stringAdapter.toJson(writer, value_.revokeUrl)

    writer.name("name")
    stringAdapter.toJson(writer, value_.name)

    writer.name("custom_name")
    stringAdapter.toJson(writer, value_.customName)

    writer.name("state")
    stringAdapter.toJson(writer, value_.state)

    writer.name("client_type")
    stringAdapter.toJson(writer, value_.clientType)

    writer.name("created")
    dateAdapter.toJson(writer, value_.created)

    writer.name("created_human")
    stringAdapter.toJson(writer, value_.createdHuman)

    writer.name("user_agent")
    userAgentAdapter.toJson(writer, value_.userAgent)

    writer.endObject()
  }

  override fun toString(): String {
    // 38 = 21 for the prefix + 16 for DeviceManagement + 1 for the parenthesis.
    val sb = StringBuilder(38)
    sb.append("GeneratedJsonAdapter(").append("DeviceManagement").append(')')
    return sb.toString()
  }
}
