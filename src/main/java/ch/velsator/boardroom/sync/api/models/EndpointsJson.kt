/*
 * Groups a sync payload by endpoint path: each JSON key is a path string such as "/documents/",
 * and its value is an EndpointDataJson parameterised with the model type for that path. Every
 * property is nullable, so a path may be absent or null in the payload.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Two paths, /documents/labels/ and /private_documents/labels/, both carry LabelJson but map to
 * separate properties, so the two sets of label changes stay apart.
 */
@JsonClass(generateAdapter = true)
data class EndpointsJson(
    @Json(name = "/documents/")
    val documents: EndpointDataJson<CorporateDocumentJson>?,
    @Json(name = "/private_documents/")
    val privateDocuments: EndpointDataJson<PrivateDocumentJson>?,
    @Json(name = "/comment_threads/")
    val commentThreads: EndpointDataJson<CommentThreadsJson>?,
    @Json(name = "/members/")
    val members: EndpointDataJson<MemberJson>?,
    @Json(name = "/events/")
    val events: EndpointDataJson<MeetingJson>?,
    @Json(name = "/documents/labels/")
    val labels: EndpointDataJson<LabelJson>?,
    @Json(name = "/private_documents/labels/")
    val privateLabels: EndpointDataJson<LabelJson>?,
    @Json(name = "/groups/")
    val groups: EndpointDataJson<GroupJson>?,
    @Json(name = "/meeting_documents/")
    val meetingDocuments: EndpointDataJson<MeetingDocumentJson>?,
    @Json(name = "/events/minutes/notes/")
    val notes: EndpointDataJson<NoteJson>?,
    @Json(name = "/events/minutes/tasks/")
    val tasks: EndpointDataJson<TaskJson>?,
    @Json(name = "/events/minutes/decisions/")
    val decisions: EndpointDataJson<DecisionJson>?,
    @Json(name = "/meeting_feedback/answers/")
    val feedbackAnswers: EndpointDataJson<FeedbackAnswerResponseJson>?,
    @Json(name = "/meeting_feedback/questions/")
    val feedbackQuestions: EndpointDataJson<FeedbackQuestionJson>?,
    @Json(name = "/events/minutes/tasks/attached/")
    val attachedTasks: EndpointDataJson<AttachedTaskJson>?,
)
