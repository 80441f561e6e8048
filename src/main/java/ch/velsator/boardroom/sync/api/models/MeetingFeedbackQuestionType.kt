/*
 * Maps feedback question types to numeric indexes. parse matches the exact constant name, so
 * "WISH" gives WISH, while null or any unmatched string gives UNKNOWN.
 */
package ch.velsator.boardroom.sync.api.models

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class MeetingFeedbackQuestionType(val index: Int) {
  @Json(name = "compliment") COMPLIMENT(1),
  @Json(name = "wish") WISH(2),
  @Json(name = "general") GENERAL(3),
  UNKNOWN(-1);

  companion object {
    fun parse(type: String?): MeetingFeedbackQuestionType {
      return try {
        type?.let { valueOf(it) } ?: UNKNOWN
      } catch (e: Exception) {
        UNKNOWN
      }
    }
  }
}
