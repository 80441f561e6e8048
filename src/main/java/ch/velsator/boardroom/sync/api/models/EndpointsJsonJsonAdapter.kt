/*
 * Converts between a JSON object whose keys are endpoint paths such as "/documents/" or
 * "/events/minutes/tasks/" and an EndpointsJson value that holds one optional EndpointDataJson per
 * path. Each path has a Moshi adapter for its element type, fetched once when the class is built.
 * fromJson sends each key through selectName to the matching adapter, and toJson writes every path
 * back in a fixed order with the same adapters. Every property is optional on read: an absent key
 * leaves it null, and unknown keys are skipped. The key list, the when branches and the toJson
 * names have to be kept in step with each other.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * All adapter lookups run in the field initializers, so building this class does the Moshi work
 * once, and each later read or write reuses the results.
 */
class EndpointsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<EndpointsJson>() {
  /**
   * A key's position in this list is the index selectName returns, so entry 0 ("/documents/")
   * lands in branch 0 and entry 14 ("/events/minutes/tasks/attached/") lands in branch 14.
   * Inserting or reordering a path here without changing the when in fromJson sends values to the
   * wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("/documents/",
      "/private_documents/", "/comment_threads/", "/members/", "/events/", "/documents/labels/",
      "/private_documents/labels/", "/groups/", "/meeting_documents/", "/events/minutes/notes/",
      "/events/minutes/tasks/", "/events/minutes/decisions/", "/meeting_feedback/answers/",
      "/meeting_feedback/questions/", "/events/minutes/tasks/attached/")

  /**
   * Each adapter below is requested for EndpointDataJson parameterized by one element type. The
   * empty annotation set means no qualifier applies, and the trailing string is the property name
   * passed to Moshi with the request.
   */
  private val nullableEndpointDataJsonOfCorporateDocumentJsonAdapter:
      JsonAdapter<EndpointDataJson<CorporateDocumentJson>?> =
      moshi.adapter(Types.newParameterizedType(EndpointDataJson::class.java,
      CorporateDocumentJson::class.java), emptySet(), "documents")

  private val nullableEndpointDataJsonOfPrivateDocumentJsonAdapter:
      JsonAdapter<EndpointDataJson<PrivateDocumentJson>?> =
      moshi.adapter(Types.newParameterizedType(EndpointDataJson::class.java,
      PrivateDocumentJson::class.java), emptySet(), "privateDocuments")

  private val nullableEndpointDataJsonOfCommentThreadsJsonAdapter:
      JsonAdapter<EndpointDataJson<CommentThreadsJson>?> =
      moshi.adapter(Types.newParameterizedType(EndpointDataJson::class.java,
      CommentThreadsJson::class.java), emptySet(), "commentThreads")

  private val nullableEndpointDataJsonOfMemberJsonAdapter:
      JsonAdapter<EndpointDataJson<MemberJson>?> =
      moshi.adapter(Types.newParameterizedType(EndpointDataJson::class.java, MemberJson::class.java),
      emptySet(), "members")

  private val nullableEndpointDataJsonOfMeetingJsonAdapter:
      JsonAdapter<EndpointDataJson<MeetingJson>?> =
      moshi.adapter(Types.newParameterizedType(EndpointDataJson::class.java, MeetingJson::class.java),
      emptySet(), "events")

  /**
   * This adapter serves both "/documents/labels/" and "/private_documents/labels/", because both
   * properties carry LabelJson elements; there is no separate adapter for private labels.
   */
  private val nullableEndpointDataJsonOfLabelJsonAdapter:
      JsonAdapter<EndpointDataJson<LabelJson>?> =
      moshi.adapter(Types.newParameterizedType(EndpointDataJson::class.java, LabelJson::class.java),
      emptySet(), "labels")

  private val nullableEndpointDataJsonOfGroupJsonAdapter:
      JsonAdapter<EndpointDataJson<GroupJson>?> =
      moshi.adapter(Types.newParameterizedType(EndpointDataJson::class.java, GroupJson::class.java),
      emptySet(), "groups")

  private val nullableEndpointDataJsonOfMeetingDocumentJsonAdapter:
      JsonAdapter<EndpointDataJson<MeetingDocumentJson>?> =
      moshi.adapter(Types.newParameterizedType(EndpointDataJson::class.java,
      MeetingDocumentJson::class.java), emptySet(), "meetingDocuments")

  private val nullableEndpointDataJsonOfNoteJsonAdapter:
      JsonAdapter<EndpointDataJson<NoteJson>?> =
      moshi.adapter(Types.newParameterizedType(EndpointDataJson::class.java, NoteJson::class.java),
      emptySet(), "notes")

  private val nullableEndpointDataJsonOfTaskJsonAdapter:
      JsonAdapter<EndpointDataJson<TaskJson>?> =
      moshi.adapter(Types.newParameterizedType(EndpointDataJson::class.java, TaskJson::class.java),
      emptySet(), "tasks")

  private val nullableEndpointDataJsonOfDecisionJsonAdapter:
      JsonAdapter<EndpointDataJson<DecisionJson>?> =
      moshi.adapter(Types.newParameterizedType(EndpointDataJson::class.java, DecisionJson::class.java),
      emptySet(), "decisions")

  private val nullableEndpointDataJsonOfFeedbackAnswerResponseJsonAdapter:
      JsonAdapter<EndpointDataJson<FeedbackAnswerResponseJson>?> =
      moshi.adapter(Types.newParameterizedType(EndpointDataJson::class.java,
      FeedbackAnswerResponseJson::class.java), emptySet(), "feedbackAnswers")

  private val nullableEndpointDataJsonOfFeedbackQuestionJsonAdapter:
      JsonAdapter<EndpointDataJson<FeedbackQuestionJson>?> =
      moshi.adapter(Types.newParameterizedType(EndpointDataJson::class.java,
      FeedbackQuestionJson::class.java), emptySet(), "feedbackQuestions")

  private val nullableEndpointDataJsonOfAttachedTaskJsonAdapter:
      JsonAdapter<EndpointDataJson<AttachedTaskJson>?> =
      moshi.adapter(Types.newParameterizedType(EndpointDataJson::class.java,
      AttachedTaskJson::class.java), emptySet(), "attachedTasks")

  override fun fromJson(reader: JsonReader): EndpointsJson {
    var documents: EndpointDataJson<CorporateDocumentJson>? = null
    var privateDocuments: EndpointDataJson<PrivateDocumentJson>? = null
    var commentThreads: EndpointDataJson<CommentThreadsJson>? = null
    var members: EndpointDataJson<MemberJson>? = null
    var events: EndpointDataJson<MeetingJson>? = null
    var labels: EndpointDataJson<LabelJson>? = null
    var privateLabels: EndpointDataJson<LabelJson>? = null
    var groups: EndpointDataJson<GroupJson>? = null
    var meetingDocuments: EndpointDataJson<MeetingDocumentJson>? = null
    var notes: EndpointDataJson<NoteJson>? = null
    var tasks: EndpointDataJson<TaskJson>? = null
    var decisions: EndpointDataJson<DecisionJson>? = null
    var feedbackAnswers: EndpointDataJson<FeedbackAnswerResponseJson>? = null
    var feedbackQuestions: EndpointDataJson<FeedbackQuestionJson>? = null
    var attachedTasks: EndpointDataJson<AttachedTaskJson>? = null
    // beginObject needs the next token to be the start of an object, so a JSON array or null here
    // makes the reader throw rather than return an empty result.
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, its branch runs twice and the later value overwrites the earlier
      // one. A present key with a JSON null value goes to the same adapter, and its result is
      // stored as it is.
      when (reader.selectName(options)) {
        0 -> documents =
            nullableEndpointDataJsonOfCorporateDocumentJsonAdapter.fromJson(reader)
        1 -> privateDocuments =
            nullableEndpointDataJsonOfPrivateDocumentJsonAdapter.fromJson(reader)
        2 -> commentThreads =
            nullableEndpointDataJsonOfCommentThreadsJsonAdapter.fromJson(reader)
        3 -> members = nullableEndpointDataJsonOfMemberJsonAdapter.fromJson(reader)
        4 -> events = nullableEndpointDataJsonOfMeetingJsonAdapter.fromJson(reader)
        5 -> labels = nullableEndpointDataJsonOfLabelJsonAdapter.fromJson(reader)
        // Uses the same label adapter as branch 5; only the target variable differs.
        6 -> privateLabels = nullableEndpointDataJsonOfLabelJsonAdapter.fromJson(reader)
        7 -> groups = nullableEndpointDataJsonOfGroupJsonAdapter.fromJson(reader)
        8 -> meetingDocuments =
            nullableEndpointDataJsonOfMeetingDocumentJsonAdapter.fromJson(reader)
        9 -> notes = nullableEndpointDataJsonOfNoteJsonAdapter.fromJson(reader)
        10 -> tasks = nullableEndpointDataJsonOfTaskJsonAdapter.fromJson(reader)
        11 -> decisions = nullableEndpointDataJsonOfDecisionJsonAdapter.fromJson(reader)
        12 -> feedbackAnswers =
            nullableEndpointDataJsonOfFeedbackAnswerResponseJsonAdapter.fromJson(reader)
        13 -> feedbackQuestions =
            nullableEndpointDataJsonOfFeedbackQuestionJsonAdapter.fromJson(reader)
        14 -> attachedTasks =
            nullableEndpointDataJsonOfAttachedTaskJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the entire value, including a nested object or array, so an
          // unrecognised endpoint does not leave the reader in the middle of a structure.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so the caller's reader is left positioned after this object.
    reader.endObject()
    return EndpointsJson(
        documents = documents,
        privateDocuments = privateDocuments,
        commentThreads = commentThreads,
        members = members,
        events = events,
        labels = labels,
        privateLabels = privateLabels,
        groups = groups,
        meetingDocuments = meetingDocuments,
        notes = notes,
        tasks = tasks,
        decisions = decisions,
        feedbackAnswers = feedbackAnswers,
        feedbackQuestions = feedbackQuestions,
        attachedTasks = attachedTasks
    )
  }

  /**
   * Writes all fifteen keys in the same order as the options list, each followed by its property
   * passed through the matching adapter. Null properties are passed to the adapter as well rather
   * than skipped here.
   */
  override fun toJson(writer: JsonWriter, value_: EndpointsJson?) {
    if (value_ == null) {
      // Only the top-level value is checked here; null properties inside it go to the per-path
      // adapters below.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("/documents/")
    nullableEndpointDataJsonOfCorporateDocumentJsonAdapter.toJson(writer, value_.documents)
    writer.name("/private_documents/")
    nullableEndpointDataJsonOfPrivateDocumentJsonAdapter.toJson(writer, value_.privateDocuments)
    writer.name("/comment_threads/")
    nullableEndpointDataJsonOfCommentThreadsJsonAdapter.toJson(writer, value_.commentThreads)
    writer.name("/members/")
    nullableEndpointDataJsonOfMemberJsonAdapter.toJson(writer, value_.members)
    writer.name("/events/")
    nullableEndpointDataJsonOfMeetingJsonAdapter.toJson(writer, value_.events)
    // Both label keys write through one shared adapter, mirroring branches 5 and 6 of fromJson.
    writer.name("/documents/labels/")
    nullableEndpointDataJsonOfLabelJsonAdapter.toJson(writer, value_.labels)
    writer.name("/private_documents/labels/")
    nullableEndpointDataJsonOfLabelJsonAdapter.toJson(writer, value_.privateLabels)
    writer.name("/groups/")
    nullableEndpointDataJsonOfGroupJsonAdapter.toJson(writer, value_.groups)
    writer.name("/meeting_documents/")
    nullableEndpointDataJsonOfMeetingDocumentJsonAdapter.toJson(writer, value_.meetingDocuments)
    writer.name("/events/minutes/notes/")
    nullableEndpointDataJsonOfNoteJsonAdapter.toJson(writer, value_.notes)
    writer.name("/events/minutes/tasks/")
    nullableEndpointDataJsonOfTaskJsonAdapter.toJson(writer, value_.tasks)
    writer.name("/events/minutes/decisions/")
    nullableEndpointDataJsonOfDecisionJsonAdapter.toJson(writer, value_.decisions)
    writer.name("/meeting_feedback/answers/")
    nullableEndpointDataJsonOfFeedbackAnswerResponseJsonAdapter.toJson(writer, value_.feedbackAnswers)
    writer.name("/meeting_feedback/questions/")
    nullableEndpointDataJsonOfFeedbackQuestionJsonAdapter.toJson(writer, value_.feedbackQuestions)
    writer.name("/events/minutes/tasks/attached/")
    nullableEndpointDataJsonOfAttachedTaskJsonAdapter.toJson(writer, value_.attachedTasks)
    writer.endObject()
  }

  /**
   * The capacity of 35 is exactly the output length: 21 characters for "GeneratedJsonAdapter(", 13
   * for "EndpointsJson" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("EndpointsJson").append(')') }
}
