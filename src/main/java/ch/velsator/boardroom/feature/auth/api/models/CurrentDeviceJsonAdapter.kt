/*
 * Converts CurrentDevice objects to and from JSON objects with five string keys, any of which may
 * be absent or null. fromJson reads the keys in any order and records in a bitmask which ones
 * appeared. If all five appeared, it calls the primary constructor directly; otherwise it calls a
 * reflective constructor that applies the class defaults for the keys that were never seen. toJson
 * writes all five keys in a fixed order.
 */
package ch.velsator.boardroom.feature.auth.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CurrentDeviceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CurrentDevice>() {
  /**
   * The index of each name is what selectName returns and which case handles it in fromJson; the
   * same index is the mask bit it clears, so index i clears bit i.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("push_token",
      "push_encryption_key", "push_encryption_version", "name", "custom_name")

  /**
   * One nullable adapter serves all five properties, so a JSON null is stored as null instead of
   * raising an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "pushToken")

  /**
   * Caches the constructor that applies defaults. It is volatile so a value stored by one thread
   * is seen by others; a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CurrentDevice>? = null

  override fun fromJson(reader: JsonReader): CurrentDevice {
    var pushToken: String? = null
    var pushEncryptionKey: String? = null
    var pushEncryptionVersion: String? = null
    var name: String? = null
    var customName: String? = null

    reader.beginObject()
    // Each cleared bit marks a property read from the JSON; bits left set fall back to defaults.
    var mask0 = -1
    while (reader.hasNext()) {
      // Unknown names give -1 and are skipped together with their values. A repeated known key
      // overwrites the earlier value and clears the same bit again.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null still clears the bit, so the property becomes null rather than
          // its default.
          pushToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          pushEncryptionKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          pushEncryptionVersion = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          customName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The value 0xffffffe0 means bits 0 to 4 are all cleared, so every key was present. For
    // example, JSON with only push_token and name leaves 0xfffffff6, which takes the else branch.
    if (mask0 == 0xffffffe0.toInt()) {
      return CurrentDevice(
          pushToken = pushToken,
          pushEncryptionKey = pushEncryptionKey,
          pushEncryptionVersion = pushEncryptionVersion,
          name = name,
          customName = customName
      )
    } else {
      // This constructor takes the five values, the mask and a marker parameter; each set bit in
      // the mask makes it use the default for that argument. The first call looks it up by
      // reflection, and later calls reuse constructorRef.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: CurrentDevice::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          pushToken,
          pushEncryptionKey,
          pushEncryptionVersion,
          name,
          customName,
          mask0,
          null)
    }
  }

  /**
   * A null value is rejected, and the message points callers to nullSafe. Each property is written
   * under its JSON key in the same order as options.
   */
  override fun toJson(writer: JsonWriter, value_: CurrentDevice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("push_token")
    // A null property goes through the writer's null handling; Moshi's JsonWriter drops the key of
    // a null value unless serializeNulls is enabled.
    nullableStringAdapter.toJson(writer, value_.pushToken)

    writer.name("push_encryption_key")
    nullableStringAdapter.toJson(writer, value_.pushEncryptionKey)

    writer.name("push_encryption_version")
    nullableStringAdapter.toJson(writer, value_.pushEncryptionVersion)

    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)

    writer.name("custom_name")
    nullableStringAdapter.toJson(writer, value_.customName)

    writer.endObject()
  }

  override fun toString(): String {
    // Capacity 35 is the exact result length: 21 for the prefix, 13 for the class name and 1 for
    // the parenthesis.
    val sb = StringBuilder(35)
    sb.append("GeneratedJsonAdapter(").append("CurrentDevice").append(')')
    return sb.toString()
  }
}
