/*
 * Reads and writes NotificationThreadCommentJson as a JSON object with two required keys,
 * comment_date and comment. fromJson gathers the values in nullable locals. It rejects an explicit
 * null as soon as it is read and a missing key after the object closes, then calls the
 * constructor. toJson writes both keys in the same order.
 */
package ch.velsator.boardroom.feature.notification.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class NotificationThreadCommentJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationThreadCommentJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("comment_date", "comment")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "commentDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "comment")

  override fun fromJson(reader: JsonReader): NotificationThreadCommentJson {
    reader.beginObject()
    var commentDate: Date? = null
    var comment: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          commentDate = dateAdapter.fromJson(reader)
          // An explicit "comment_date": null throws at once, and the error names both the property
          // and the JSON key.
          if (commentDate == null) {
            throw Util.unexpectedNull("commentDate", "comment_date", reader)
          }
        }
        1 -> {
          comment = stringAdapter.fromJson(reader)
          if (comment == null) {
            throw Util.unexpectedNull("comment", "comment", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping unknown keys keeps a payload with extra fields readable.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The presence checks run only after endObject, because a key may appear anywhere in the
    // object. A comment without comment_date fails here.
    if (commentDate == null) {
      throw Util.missingProperty("commentDate", "comment_date", reader)
    }
    if (comment == null) {
      throw Util.missingProperty("comment", "comment", reader)
    }
    return NotificationThreadCommentJson(commentDate, comment)
  }

  /**
   * The adapter needs nullSafe() wrapping wherever a null comment can occur.
   */
  override fun toJson(writer: JsonWriter, value: NotificationThreadCommentJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("comment_date")
    dateAdapter.toJson(writer, value.commentDate)
    writer.name("comment")
    stringAdapter.toJson(writer, value.comment)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("NotificationThreadCommentJson").append(')')
    }
}
