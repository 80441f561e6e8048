/*
 * Reads and writes NotificationJson as a flat JSON object of 32 snake_case keys, each mapped to
 * one nullable property. fromJson walks the object key by key, matches names through the options
 * table, decodes each value with one of five shared delegate adapters and collects the results in
 * locals. toJson writes every property back under the same keys in the same order. A missing key
 * becomes null, except mentions: a bit mask records whether it was read, and that choice decides
 * between the direct constructor and a cached defaults constructor that lets NotificationJson
 * supply its own default.
 */
package ch.velsator.boardroom.feature.notification.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class NotificationJsonJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationJson>() {
  /**
   * The position of a key in this table is the index that selectName returns, so it must stay in
   * step with the when branches in fromJson. Index 0 is link, read into deepLinkUrl, and index 31
   * is mentions. Inserting a key anywhere but the end shifts every later branch.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("link", "room_logo_url", "room_name", "meeting_name", "meeting_start",
      "meeting_end", "body", "agenda_item_name", "comment", "thread", "thread_comments",
      "more_comments", "task_label", "task", "due_date_label", "due_date", "decision_label",
      "decision", "review_date_label", "review_date", "assignee_label", "assignee_name",
      "status_label", "status_badge", "changed_fields", "uploaded_material_label",
      "uploaded_file_list", "message", "proposal_label", "proposal", "alert", "mentions")

  /**
   * Shared by all 23 String properties, which is why it is typed String?.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deepLinkUrl")

  /**
   * Used for the four Date properties. The Moshi instance passed in has to provide a Date adapter.
   * The lookup runs while this adapter is built, so a missing one fails here rather than during
   * parsing.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "meetingStart")

  /**
   * Each thread_comments element is decoded by the NotificationThreadCommentJson adapter. One
   * element with a missing or null field therefore fails the whole notification.
   */
  private val nullableListOfNotificationThreadCommentJsonAdapter:
      JsonAdapter<List<NotificationThreadCommentJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NotificationThreadCommentJson::class.java), emptySet(), "threadComments")

  /**
   * Shared by changedFields, uploadedFileList and mentions.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "changedFields")

  private val nullableNotificationAlertJsonAdapter: JsonAdapter<NotificationAlertJson?> =
      moshi.adapter(NotificationAlertJson::class.java, emptySet(), "alert")

  @Volatile
  private var constructorRef: Constructor<NotificationJson>? = null

  override fun fromJson(reader: JsonReader): NotificationJson {
    reader.beginObject()
    // Every local starts as null, so a key that never appears leaves its property null.
    var deepLinkUrl: String? = null
    var roomLogoUrl: String? = null
    var roomName: String? = null
    var meetingName: String? = null
    var meetingStart: Date? = null
    var meetingEnd: Date? = null
    var body: String? = null
    var agendaItemName: String? = null
    var comment: String? = null
    var thread: String? = null
    var threadComments: List<NotificationThreadCommentJson>? = null
    var moreComments: String? = null
    var taskLabel: String? = null
    var task: String? = null
    var dueDateLabel: String? = null
    var dueDate: Date? = null
    var decisionLabel: String? = null
    var decision: String? = null
    var reviewDateLabel: String? = null
    var reviewDate: Date? = null
    var assigneeLabel: String? = null
    var assigneeName: String? = null
    var statusLabel: String? = null
    var statusBadge: String? = null
    var changedFields: List<String>? = null
    var uploadedMaterialLabel: String? = null
    var uploadedFileList: List<String>? = null
    var message: String? = null
    var proposalLabel: String? = null
    var proposal: String? = null
    var alert: NotificationAlertJson? = null
    var mentions: List<String>? = null
    // Bit 31 stands for mentions, the 32nd constructor parameter. A set bit tells the defaults
    // constructor to use the declared default. Starting from -1 sets every bit, and only the
    // mentions branch clears one.
    var mask0 = -1
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unknown key. A key that
      // appears twice is simply assigned again, so its last occurrence wins.
      when (reader.selectName(options)) {
        0 -> deepLinkUrl = nullableStringAdapter.fromJson(reader)
        1 -> roomLogoUrl = nullableStringAdapter.fromJson(reader)
        2 -> roomName = nullableStringAdapter.fromJson(reader)
        3 -> meetingName = nullableStringAdapter.fromJson(reader)
        4 -> meetingStart = nullableDateAdapter.fromJson(reader)
        5 -> meetingEnd = nullableDateAdapter.fromJson(reader)
        6 -> body = nullableStringAdapter.fromJson(reader)
        7 -> agendaItemName = nullableStringAdapter.fromJson(reader)
        8 -> comment = nullableStringAdapter.fromJson(reader)
        9 -> thread = nullableStringAdapter.fromJson(reader)
        10 -> threadComments =
            nullableListOfNotificationThreadCommentJsonAdapter.fromJson(reader)
        11 -> moreComments = nullableStringAdapter.fromJson(reader)
        12 -> taskLabel = nullableStringAdapter.fromJson(reader)
        13 -> task = nullableStringAdapter.fromJson(reader)
        14 -> dueDateLabel = nullableStringAdapter.fromJson(reader)
        15 -> dueDate = nullableDateAdapter.fromJson(reader)
        16 -> decisionLabel = nullableStringAdapter.fromJson(reader)
        17 -> decision = nullableStringAdapter.fromJson(reader)
        18 -> reviewDateLabel = nullableStringAdapter.fromJson(reader)
        19 -> reviewDate = nullableDateAdapter.fromJson(reader)
        20 -> assigneeLabel = nullableStringAdapter.fromJson(reader)
        21 -> assigneeName = nullableStringAdapter.fromJson(reader)
        22 -> statusLabel = nullableStringAdapter.fromJson(reader)
        23 -> statusBadge = nullableStringAdapter.fromJson(reader)
        24 -> changedFields = nullableListOfStringAdapter.fromJson(reader)
        25 -> uploadedMaterialLabel = nullableStringAdapter.fromJson(reader)
        26 -> uploadedFileList = nullableListOfStringAdapter.fromJson(reader)
        27 -> message = nullableStringAdapter.fromJson(reader)
        28 -> proposalLabel = nullableStringAdapter.fromJson(reader)
        29 -> proposal = nullableStringAdapter.fromJson(reader)
        30 -> alert = nullableNotificationAlertJsonAdapter.fromJson(reader)
        31 -> {
          // An explicit "mentions": null still clears the bit, so the result holds null rather
          // than the default.
          mentions = nullableListOfStringAdapter.fromJson(reader)
          // Clear the default bit of the mentions parameter.
          mask0 = mask0 and 0x7fffffff
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards nested objects and arrays whole, so unknown values of any depth are
          // passed over.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0x7fffffff is -1 with bit 31 cleared, which means mentions was read and the ordinary
    // constructor can take every argument. The only other value possible here is the untouched -1:
    // mentions was absent, so the defaults constructor must fill it in.
    return if (mask0 == 0x7fffffff) {
      NotificationJson(
        deepLinkUrl = deepLinkUrl,
        roomLogoUrl = roomLogoUrl,
        roomName = roomName,
        meetingName = meetingName,
        meetingStart = meetingStart,
        meetingEnd = meetingEnd,
        body = body,
        agendaItemName = agendaItemName,
        comment = comment,
        thread = thread,
        threadComments = threadComments,
        moreComments = moreComments,
        taskLabel = taskLabel,
        task = task,
        dueDateLabel = dueDateLabel,
        dueDate = dueDate,
        decisionLabel = decisionLabel,
        decision = decision,
        reviewDateLabel = reviewDateLabel,
        reviewDate = reviewDate,
        assigneeLabel = assigneeLabel,
        assigneeName = assigneeName,
        statusLabel = statusLabel,
        statusBadge = statusBadge,
        changedFields = changedFields,
        uploadedMaterialLabel = uploadedMaterialLabel,
        uploadedFileList = uploadedFileList,
        message = message,
        proposalLabel = proposalLabel,
        proposal = proposal,
        alert = alert,
        mentions = mentions
      )
    } else {
      // The parameter types must list NotificationJson's constructor parameters in order, followed
      // by the Int mask and the marker class. MutableList::class.java is java.util.List, the
      // erased type of the Kotlin List parameters. Any mismatch throws NoSuchMethodException on
      // the first payload that lacks mentions.
      val localConstructor: Constructor<NotificationJson>? = constructorRef
          ?: NotificationJson::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Date::class.java, Date::class.java, String::class.java, String::class.java, String::class.java, String::class.java, MutableList::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Date::class.java, String::class.java, String::class.java, String::class.java, Date::class.java, String::class.java, String::class.java, String::class.java, String::class.java, MutableList::class.java, String::class.java, MutableList::class.java, String::class.java, String::class.java, String::class.java, NotificationAlertJson::class.java, MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      // The !! cannot fire, because getDeclaredConstructor throws instead of returning null. The
      // arguments keep the same order, with mask0 (-1 on this path) and null in the marker slot.
      localConstructor!!.newInstance(
        deepLinkUrl,
        roomLogoUrl,
        roomName,
        meetingName,
        meetingStart,
        meetingEnd,
        body,
        agendaItemName,
        comment,
        thread,
        threadComments,
        moreComments,
        taskLabel,
        task,
        dueDateLabel,
        dueDate,
        decisionLabel,
        decision,
        reviewDateLabel,
        reviewDate,
        assigneeLabel,
        assigneeName,
        statusLabel,
        statusBadge,
        changedFields,
        uploadedMaterialLabel,
        uploadedFileList,
        message,
        proposalLabel,
        proposal,
        alert,
        mentions,
        mask0,
        null
      )
    }
  }

  /**
   * Throws on a null value rather than writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: NotificationJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties go to the writer as JSON null. JsonWriter drops such a name unless
    // serializeNulls is on, so absent data usually produces no key.
    writer.beginObject()
    // deepLinkUrl is stored under "link", the only key that is not the snake_case form of its
    // property.
    writer.name("link")
    nullableStringAdapter.toJson(writer, value.deepLinkUrl)
    writer.name("room_logo_url")
    nullableStringAdapter.toJson(writer, value.roomLogoUrl)
    writer.name("room_name")
    nullableStringAdapter.toJson(writer, value.roomName)
    writer.name("meeting_name")
    nullableStringAdapter.toJson(writer, value.meetingName)
    writer.name("meeting_start")
    nullableDateAdapter.toJson(writer, value.meetingStart)
    writer.name("meeting_end")
    nullableDateAdapter.toJson(writer, value.meetingEnd)
    writer.name("body")
    nullableStringAdapter.toJson(writer, value.body)
    writer.name("agenda_item_name")
    nullableStringAdapter.toJson(writer, value.agendaItemName)
    writer.name("comment")
    nullableStringAdapter.toJson(writer, value.comment)
    writer.name("thread")
    nullableStringAdapter.toJson(writer, value.thread)
    writer.name("thread_comments")
    nullableListOfNotificationThreadCommentJsonAdapter.toJson(writer, value.threadComments)
    writer.name("more_comments")
    nullableStringAdapter.toJson(writer, value.moreComments)
    writer.name("task_label")
    nullableStringAdapter.toJson(writer, value.taskLabel)
    writer.name("task")
    nullableStringAdapter.toJson(writer, value.task)
    writer.name("due_date_label")
    nullableStringAdapter.toJson(writer, value.dueDateLabel)
    writer.name("due_date")
    nullableDateAdapter.toJson(writer, value.dueDate)
    writer.name("decision_label")
    nullableStringAdapter.toJson(writer, value.decisionLabel)
    writer.name("decision")
    nullableStringAdapter.toJson(writer, value.decision)
    writer.name("review_date_label")
    nullableStringAdapter.toJson(writer, value.reviewDateLabel)
    writer.name("review_date")
    nullableDateAdapter.toJson(writer, value.reviewDate)
    writer.name("assignee_label")
    nullableStringAdapter.toJson(writer, value.assigneeLabel)
    writer.name("assignee_name")
    nullableStringAdapter.toJson(writer, value.assigneeName)
    writer.name("status_label")
    nullableStringAdapter.toJson(writer, value.statusLabel)
    writer.name("status_badge")
    nullableStringAdapter.toJson(writer, value.statusBadge)
    writer.name("changed_fields")
    nullableListOfStringAdapter.toJson(writer, value.changedFields)
    writer.name("uploaded_material_label")
    nullableStringAdapter.toJson(writer, value.uploadedMaterialLabel)
    writer.name("uploaded_file_list")
    nullableListOfStringAdapter.toJson(writer, value.uploadedFileList)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("proposal_label")
    nullableStringAdapter.toJson(writer, value.proposalLabel)
    writer.name("proposal")
    nullableStringAdapter.toJson(writer, value.proposal)
    writer.name("alert")
    nullableNotificationAlertJsonAdapter.toJson(writer, value.alert)
    writer.name("mentions")
    nullableListOfStringAdapter.toJson(writer, value.mentions)
    writer.endObject()
  }

  /**
   * The capacity of 38 only presizes the builder; the result is the fixed label
   * GeneratedJsonAdapter(NotificationJson).
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("NotificationJson").append(')')
    }
}
