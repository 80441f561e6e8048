/*
 * Converts SearchResultJson to and from a JSON object in which type and identifier are required
 * and title and body may be missing or null. The key scan fills local variables and skips unknown
 * names, and the required values are checked once the object has closed. The JSON key body is tied
 * to the headline property in both directions, so renaming either side must keep that pairing.
 */
package ch.velsator.boardroom.sync.api.models

import ch.velsator.boardroom.feature.search.entities.SearchResultType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchResultJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchResultJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "identifier",
      "title",
      "body")

  /**
   * Turning the type value into a SearchResultType is left to whatever adapter the Moshi instance
   * supplies for that enum.
   */
  private val searchResultTypeAdapter: JsonAdapter<SearchResultType> =
      moshi.adapter(SearchResultType::class.java, emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "identifier")

  /**
   * One adapter serves both title and body, since both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  override fun toString(): String = "GeneratedJsonAdapter(" + "SearchResultJson" + ")"

  override fun fromJson(reader: JsonReader): SearchResultJson {
    var type: SearchResultType? = null
    var identifier: String? = null
    var title: String? = null
    var body: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for type or identifier throws at once, while a missing key throws only after
        // endObject.
        0 -> type = searchResultTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        1 -> identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier",
            "identifier", reader)
        2 -> title = nullableStringAdapter.fromJson(reader)
        3 -> body = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchResultJson(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
        title = title,
        headline = body
    )
  }

  /**
   * Keys are written in the fixed order type, identifier, title, body, and a null value throws
   * instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: SearchResultJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    searchResultTypeAdapter.toJson(writer, value.type)
    writer.name("identifier")
    stringAdapter.toJson(writer, value.identifier)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("body")
    nullableStringAdapter.toJson(writer, value.headline)
    writer.endObject()
  }
}
