/*
 * Converts TopicJson values to and from JSON objects for Moshi. The constructor looks up one
 * delegate adapter per distinct property type from the given Moshi instance, and both directions
 * send every field through those delegates. fromJson matches each key against a fixed name table
 * by index, stores the values in locals and builds TopicJson only after the closing brace, so the
 * order of keys in the input does not matter. Only id and documents are required; the other fields
 * stay null when absent or null. Nested topics go back through Moshi's TopicJson adapter, so the
 * format is recursive.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class TopicJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TopicJson>() {
  /**
   * selectName returns the position of a key in this list, so the when branches in fromJson are
   * numbered to match: "id" is index 10 and "documents" is index 18. A new name must be appended
   * together with a branch of the same number, or values land in the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category", "level", "agenda_time",
      "starts_at", "is_masked", "has_unique_permissions", "duration", "order", "remarks", "voting_summary", "id",
      "is_published", "presenter", "voting_decision", "allowed_vote_decisions", "name", "topics", "agenda_number",
      "documents", "allowed_to_vote", "voting_decision_reason", "allowed_attendees", "pinned_documents",
      "allowed_viewers", "committee_run", "voting_enabled_before", "voting_enabled_during", "voting_enabled_after")

  /**
   * Int::class.javaObjectType asks for the boxed Integer adapter, which accepts JSON null; this
   * one delegate serves category, level, duration, order and voting_decision.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
      "category")

  /**
   * One delegate shared by the six optional string fields, from agenda_time to
   * voting_decision_reason.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "agendaTime")

  /**
   * Moshi does not reflect over platform classes such as java.util.Date, so the Moshi instance
   * passed in must already hold a Date adapter, or this lookup throws when the adapter is created.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java, emptySet(),
      "startsAt")

  /**
   * The boxed Boolean type turns a JSON null into Kotlin null; the same delegate serves all seven
   * flag fields.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "isMasked")

  private val nullableVotingSummaryJsonAdapter: JsonAdapter<VotingSummaryJson?> =
      moshi.adapter<VotingSummaryJson?>(VotingSummaryJson::class.java, emptySet(), "votingSummary")

  /**
   * Used only for id; Moshi's built-in String adapter still returns null for a JSON null, and
   * fromJson turns that null into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter<List<Int>?>(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(),
      "allowedVoteDecisions")

  /**
   * The element type is TopicJson itself, so this lookup refers back to the type being adapted;
   * Moshi resolves the self-reference while the outer adapter is still being built.
   */
  private val nullableListOfTopicJsonAdapter: JsonAdapter<List<TopicJson>?> =
      moshi.adapter<List<TopicJson>?>(Types.newParameterizedType(List::class.java, TopicJson::class.java), emptySet(),
      "topics")

  /**
   * The declared type is not nullable, but a JSON null still comes back as null, and fromJson
   * rejects it because documents is required.
   */
  private val listOfMeetingDocumentJsonAdapter: JsonAdapter<List<MeetingDocumentJson>> =
      moshi.adapter<List<MeetingDocumentJson>>(Types.newParameterizedType(List::class.java,
      MeetingDocumentJson::class.java), emptySet(), "documents")

  /**
   * Serves both allowed_attendees and allowed_viewers.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "allowedAttendees")

  private val nullableListOfPinnedDocumentJsonAdapter: JsonAdapter<List<PinnedDocumentJson>?> =
      moshi.adapter<List<PinnedDocumentJson>?>(Types.newParameterizedType(List::class.java,
      PinnedDocumentJson::class.java), emptySet(), "pinnedDocuments")

  private val nullableListOfCommitteeRunEntryJsonAdapter: JsonAdapter<List<CommitteeRunEntryJson>?> =
      moshi.adapter<List<CommitteeRunEntryJson>?>(Types.newParameterizedType(List::class.java,
      CommitteeRunEntryJson::class.java), emptySet(), "committeeRun")

  /**
   * For optional fields an absent key and an explicit null look the same, since both leave the
   * local at null. If a key appears twice, the later value replaces the earlier one.
   */
  override fun fromJson(reader: JsonReader): TopicJson {
    var category: Int? = null
    var level: Int? = null
    var agendaTime: String? = null
    var startsAt: Date? = null
    var isMasked: Boolean? = null
    var hasUniquePermissions: Boolean? = null
    var duration: Int? = null
    var order: Int? = null
    var remarks: String? = null
    var votingSummary: VotingSummaryJson? = null
    var id: String? = null
    var isPublished: Boolean? = null
    var presenter: String? = null
    var votingDecision: Int? = null
    var allowedVoteDecisions: List<Int>? = null
    var name: String? = null
    var topics: List<TopicJson>? = null
    var agendaNumber: String? = null
    var documents: List<MeetingDocumentJson>? = null
    var allowedToVote: Boolean? = null
    var votingDecisionReason: String? = null
    var allowedAttendees: List<String>? = null
    var pinnedDocuments: List<PinnedDocumentJson>? = null
    var allowedViewers: List<String>? = null
    var committeeRun: List<CommitteeRunEntryJson>? = null
    var votingEnabledBefore: Boolean? = null
    var votingEnabledDuring: Boolean? = null
    var votingEnabledAfter: Boolean? = null
    // Throws JsonDataException unless the reader is positioned at the start of an object.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> category = nullableIntAdapter.fromJson(reader)
        1 -> level = nullableIntAdapter.fromJson(reader)
        2 -> agendaTime = nullableStringAdapter.fromJson(reader)
        3 -> startsAt = nullableDateAdapter.fromJson(reader)
        4 -> isMasked = nullableBooleanAdapter.fromJson(reader)
        5 -> hasUniquePermissions = nullableBooleanAdapter.fromJson(reader)
        6 -> duration = nullableIntAdapter.fromJson(reader)
        7 -> order = nullableIntAdapter.fromJson(reader)
        8 -> remarks = nullableStringAdapter.fromJson(reader)
        9 -> votingSummary = nullableVotingSummaryJsonAdapter.fromJson(reader)
        // An explicit "id": null fails here at once and reports the reader's path, without waiting
        // for the missing-property check below.
        10 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        11 -> isPublished = nullableBooleanAdapter.fromJson(reader)
        12 -> presenter = nullableStringAdapter.fromJson(reader)
        13 -> votingDecision = nullableIntAdapter.fromJson(reader)
        14 -> allowedVoteDecisions = nullableListOfIntAdapter.fromJson(reader)
        15 -> name = nullableStringAdapter.fromJson(reader)
        // Child topics are parsed by the TopicJson adapter, so a whole subtree is read depth first
        // before this loop goes on.
        16 -> topics = nullableListOfTopicJsonAdapter.fromJson(reader)
        17 -> agendaNumber = nullableStringAdapter.fromJson(reader)
        18 -> documents = listOfMeetingDocumentJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "documents", "documents", reader)
        19 -> allowedToVote = nullableBooleanAdapter.fromJson(reader)
        20 -> votingDecisionReason = nullableStringAdapter.fromJson(reader)
        21 -> allowedAttendees = nullableListOfStringAdapter.fromJson(reader)
        22 -> pinnedDocuments = nullableListOfPinnedDocumentJsonAdapter.fromJson(reader)
        23 -> allowedViewers = nullableListOfStringAdapter.fromJson(reader)
        24 -> committeeRun = nullableListOfCommitteeRunEntryJsonAdapter.fromJson(reader)
        25 -> votingEnabledBefore = nullableBooleanAdapter.fromJson(reader)
        26 -> votingEnabledDuring = nullableBooleanAdapter.fromJson(reader)
        27 -> votingEnabledAfter = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested arrays and objects. If the reader
          // is set to fail on unknown names, skipName throws instead, so unexpected keys become
          // errors.
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before the required-field checks, so a missing id or documents
    // is reported only after the entire object has been read.
    reader.endObject()
    // Example: {"id":"t1","documents":[]} yields a TopicJson with those two values and every other
    // property null, while {"id":"t1"} throws a missing-property error for documents.
    return TopicJson(
        category = category,
        level = level,
        agendaTime = agendaTime,
        startsAt = startsAt,
        isMasked = isMasked,
        hasUniquePermissions = hasUniquePermissions,
        duration = duration,
        order = order,
        remarks = remarks,
        votingSummary = votingSummary,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        isPublished = isPublished,
        presenter = presenter,
        votingDecision = votingDecision,
        allowedVoteDecisions = allowedVoteDecisions,
        name = name,
        topics = topics,
        agendaNumber = agendaNumber,
        documents = documents ?: throw Util.missingProperty("documents", "documents", reader),
        allowedToVote = allowedToVote,
        votingDecisionReason = votingDecisionReason,
        allowedAttendees = allowedAttendees,
        pinnedDocuments = pinnedDocuments,
        allowedViewers = allowedViewers,
        committeeRun = committeeRun,
        votingEnabledBefore = votingEnabledBefore,
        votingEnabledDuring = votingEnabledDuring,
        votingEnabledAfter = votingEnabledAfter
    )
  }

  /**
   * Writes all 28 names in the same order as the option table, so fromJson can read the output
   * back into the same fields. Whether null-valued fields appear in the output depends on the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: TopicJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    nullableIntAdapter.toJson(writer, value_.category)
    writer.name("level")
    nullableIntAdapter.toJson(writer, value_.level)
    writer.name("agenda_time")
    nullableStringAdapter.toJson(writer, value_.agendaTime)
    writer.name("starts_at")
    nullableDateAdapter.toJson(writer, value_.startsAt)
    writer.name("is_masked")
    nullableBooleanAdapter.toJson(writer, value_.isMasked)
    writer.name("has_unique_permissions")
    nullableBooleanAdapter.toJson(writer, value_.hasUniquePermissions)
    writer.name("duration")
    nullableIntAdapter.toJson(writer, value_.duration)
    writer.name("order")
    nullableIntAdapter.toJson(writer, value_.order)
    writer.name("remarks")
    nullableStringAdapter.toJson(writer, value_.remarks)
    writer.name("voting_summary")
    nullableVotingSummaryJsonAdapter.toJson(writer, value_.votingSummary)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("is_published")
    nullableBooleanAdapter.toJson(writer, value_.isPublished)
    writer.name("presenter")
    nullableStringAdapter.toJson(writer, value_.presenter)
    writer.name("voting_decision")
    nullableIntAdapter.toJson(writer, value_.votingDecision)
    writer.name("allowed_vote_decisions")
    nullableListOfIntAdapter.toJson(writer, value_.allowedVoteDecisions)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("topics")
    // Each child topic is written recursively through the TopicJson adapter.
    nullableListOfTopicJsonAdapter.toJson(writer, value_.topics)
    writer.name("agenda_number")
    nullableStringAdapter.toJson(writer, value_.agendaNumber)
    writer.name("documents")
    listOfMeetingDocumentJsonAdapter.toJson(writer, value_.documents)
    writer.name("allowed_to_vote")
    nullableBooleanAdapter.toJson(writer, value_.allowedToVote)
    writer.name("voting_decision_reason")
    nullableStringAdapter.toJson(writer, value_.votingDecisionReason)
    writer.name("allowed_attendees")
    nullableListOfStringAdapter.toJson(writer, value_.allowedAttendees)
    writer.name("pinned_documents")
    nullableListOfPinnedDocumentJsonAdapter.toJson(writer, value_.pinnedDocuments)
    writer.name("allowed_viewers")
    nullableListOfStringAdapter.toJson(writer, value_.allowedViewers)
    writer.name("committee_run")
    nullableListOfCommitteeRunEntryJsonAdapter.toJson(writer, value_.committeeRun)
    writer.name("voting_enabled_before")
    nullableBooleanAdapter.toJson(writer, value_.votingEnabledBefore)
    writer.name("voting_enabled_during")
    nullableBooleanAdapter.toJson(writer, value_.votingEnabledDuring)
    writer.name("voting_enabled_after")
    nullableBooleanAdapter.toJson(writer, value_.votingEnabledAfter)
    writer.endObject()
  }

  /**
   * The builder capacity matches the result exactly: 21 characters for the prefix, 9 for TopicJson
   * and 1 for the parenthesis make 31.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("TopicJson").append(')') }
}
