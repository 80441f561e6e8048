/*
 * Reads and writes DeviceActionModel as JSON with Moshi, handing each field to an adapter taken
 * from the Moshi instance at construction. fromJson matches keys by their index in a fixed options
 * list and collects values into locals. It then builds the model either with the plain constructor
 * or with the defaults constructor, depending on whether debug_log was seen. toJson writes the
 * same five names in the same order and always emits the debug_log name, even for a null value.
 */
package ch.velsator.boardroom.feature.deviceactions.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * A JSON adapter for [DeviceActionModel] with Moshi.
 */
public class DeviceActionModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceActionModel>() {
  /**
   * The index order here must match the when branches in fromJson, id as 0 through debug_log as 4;
   * reordering one without the other misassigns fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "state", "type", "url", "debug_log")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val dataActionStateAdapter: JsonAdapter<DataActionState> =
      moshi.adapter(DataActionState::class.java, emptySet(), "state")

  private val deviceActionTypeAdapter: JsonAdapter<DeviceActionType> =
      moshi.adapter(DeviceActionType::class.java, emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "uploadData")

  /**
   * Reflective constructor cached on first use; volatile so other threads see the stored
   * reference, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DeviceActionModel>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DeviceActionModel").append(')') }

  override fun fromJson(reader: JsonReader): DeviceActionModel {
    var id: String? = null
    var state: DataActionState? = null
    var type: DeviceActionType? = null
    var url: String? = null
    var uploadData: String? = null
    // Bit mask of defaultable parameters that were not supplied: all ones means every one keeps
    // its default, and bit 4 stands for uploadData, the fifth constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field throws here at once instead of being treated
        // as missing.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> state = dataActionStateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("state", "state", reader)
        2 -> type = deviceActionTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "type", reader)
        3 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        4 -> {
          uploadData = nullableStringAdapter.fromJson(reader)
          // Clears bit 4, so -1 becomes 0xffffffef, which marks uploadData as supplied even when
          // its JSON value is null.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // uploadData is the only parameter with a default, so this mask means it was present and the
    // plain constructor can be used.
    if (mask0 == 0xffffffef.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DeviceActionModel(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          state = state ?: throw Util.missingProperty("state", "state", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          url = url ?: throw Util.missingProperty("url", "url", reader),
          uploadData = uploadData
      )
    } else {
        // debug_log was absent, so the synthetic constructor that takes the mask and a marker is
        // used, letting Kotlin apply uploadData's default.
        val localConstructorRef = this.constructorRef ?: @Suppress("java:S3011") run {
          val srcConstructorRef =
              DeviceActionModel::class.java.getDeclaredConstructor(String::class.java,
              DataActionState::class.java, DeviceActionType::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
          )
          this.constructorRef = srcConstructorRef
          srcConstructorRef
        }
      // Required fields that never appeared throw missingProperty here; mask0 still has bit 4 set,
      // so uploadData gets its default, and the trailing null fills the marker parameter.
      return localConstructorRef.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          state ?: throw Util.missingProperty("state", "state", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          url ?: throw Util.missingProperty("url", "url", reader),
          uploadData,
          mask0,
          null
      )
    }
  }

  /**
   * Null values are rejected here; callers needing nulls must wrap the adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: DeviceActionModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("state")
    dataActionStateAdapter.toJson(writer, value_.state)
    writer.name("type")
    deviceActionTypeAdapter.toJson(writer, value_.type)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("debug_log")
    nullableStringAdapter.toJson(writer, value_.uploadData)
    writer.endObject()
  }
}
