/*
 * Declares the Retrofit contract for the boardroom backend's HTTP API, with one annotated method
 * per endpoint covering rooms, groups, members, meetings, minutes (decisions, tasks, notes),
 * comments, document libraries and their labels, the current user, meeting feedback, support and
 * global search. At runtime Retrofit builds each request from the annotations: @Path arguments
 * fill URL placeholders, nullable @Query arguments left null are dropped, and the reply is passed
 * through the configured converter into the declared return type. Most list endpoints have a twin
 * ending in FromUrl that takes a complete URL instead of separate parameters. Every method also
 * carries the project's @Retry(5) marker.
 */
package sync.api.service

import retrofit2.Call
import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import retry.Retry

import retrofit2.HttpException

import pagination.Pagination.Companion.RESULTS_PER_QUERY_PAGE
import pagination.Pagination.Companion.RESULTS_PER_REQUEST

import ch.velsator.boardroom.core.api.BaseResponse
import ch.velsator.boardroom.core.api.NoResult
import ch.velsator.boardroom.feature.updates.entity.AppVersions
import ch.velsator.boardroom.sync.api.models.AmbassadorStateJson
import ch.velsator.boardroom.sync.api.models.AttachedTaskJson
import ch.velsator.boardroom.sync.api.models.CommentThreadsJson
import ch.velsator.boardroom.sync.api.models.CorporateDocumentJson
import ch.velsator.boardroom.sync.api.models.CreateFeedbackFormRequest
import ch.velsator.boardroom.sync.api.models.DecisionJson
import ch.velsator.boardroom.sync.api.models.DecisionState
import ch.velsator.boardroom.sync.api.models.DecisionStateUpdate
import ch.velsator.boardroom.sync.api.models.FeatureFlippersJson
import ch.velsator.boardroom.sync.api.models.FeatureRequestJson
import ch.velsator.boardroom.sync.api.models.FeedbackAggregatedResultsResponseJson
import ch.velsator.boardroom.sync.api.models.FeedbackAnswerRequestJson
import ch.velsator.boardroom.sync.api.models.FeedbackAnswerResponseJson
import ch.velsator.boardroom.sync.api.models.FeedbackJson
import ch.velsator.boardroom.sync.api.models.FeedbackQuestionJson
import ch.velsator.boardroom.sync.api.models.GroupJson
import ch.velsator.boardroom.sync.api.models.HistoryResult
import ch.velsator.boardroom.sync.api.models.LabelJson
import ch.velsator.boardroom.sync.api.models.LabelUploadJson
import ch.velsator.boardroom.sync.api.models.MarkAsRead
import ch.velsator.boardroom.sync.api.models.MeetingJson
import ch.velsator.boardroom.sync.api.models.MemberJson
import ch.velsator.boardroom.sync.api.models.NewComment
import ch.velsator.boardroom.sync.api.models.NewCommentResponse
import ch.velsator.boardroom.sync.api.models.NewThread
import ch.velsator.boardroom.sync.api.models.NoteJson
import ch.velsator.boardroom.sync.api.models.PrivateDocumentJson
import ch.velsator.boardroom.sync.api.models.PrivateDocumentUpdateJson
import ch.velsator.boardroom.sync.api.models.ProductboardTokenJson
import ch.velsator.boardroom.sync.api.models.RoomJson
import ch.velsator.boardroom.sync.api.models.SearchResultJson
import ch.velsator.boardroom.sync.api.models.TaskJson
import ch.velsator.boardroom.sync.api.models.TaskState
import ch.velsator.boardroom.sync.api.models.TaskStateUpdate
import ch.velsator.boardroom.sync.api.models.ThreadState
import ch.velsator.boardroom.sync.api.models.UpdatedComment
import ch.velsator.boardroom.sync.api.models.UserJson
import ch.velsator.boardroom.sync.api.models.UserProfileJson
import ch.velsator.boardroom.sync.api.models.VoteDecisionJson

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Three calling styles are mixed here. Suspend methods that return a body type throw HttpException
 * on a non-2xx status. Suspend methods that return Response<...> hand back the status and error
 * body without throwing. deleteComment returns a Call, which sends nothing until the caller runs
 * it.
 */
interface BoardroomService {

    /**
     * The leading slash resolves against the host root, so any path segment in the base URL is
     * discarded. For a base URL ending in "v1/", this yields "/api/rooms/", while getCurrentUser's
     * "api/me/" keeps the base path and becomes "/v1/api/me/".
     */
    @GET("/api/rooms/")
    @Retry(5)
    suspend fun getRooms(): BaseResponse<List<RoomJson>>

    @GET
    @Retry(5)
    suspend fun getRoomsFromUrl(@Url url: String): BaseResponse<List<RoomJson>>

    /**
     * A null offset drops the parameter from the query string. limit defaults to
     * RESULTS_PER_REQUEST, but passing null explicitly removes it as well, so the request then
     * carries no limit at all.
     */
    @GET("/api/groups/")
    @Retry(5)
    suspend fun getGroups(
        @Query("room_id") roomId: String,
        @Query("offset") offset: String? = null,
        @Query("limit") limit: Int? = RESULTS_PER_REQUEST
    ): BaseResponse<List<GroupJson>>

    @GET
    @Retry(5)
    suspend fun getGroupsFromUrl(@Url url: String): BaseResponse<List<GroupJson>>

    /**
     * Uses the same paging contract as getGroups: room_id is required and always sent, while
     * offset and limit follow the null-drops rule.
     */
    @GET("/api/members/")
    @Retry(5)
    suspend fun getMembers(
        @Query("room_id") roomId: String,
        @Query("offset") offset: String? = null,
        @Query("limit") limit: Int? = RESULTS_PER_REQUEST
    ): BaseResponse<List<MemberJson>>

    @GET
    @Retry(5)
    suspend fun getMembersFromUrl(@Url url: String): BaseResponse<List<MemberJson>>

    /**
     * The eight nullable filters (offset through before) are sent only when given. starts_at,
     * mode, utc_dates, use_cursor and include_comment_counters are non-null, so they are always
     * sent, with booleans rendered as "true" or "false". A call with only a room id therefore
     * sends room_id, limit and those five fixed values.
     */
    @GET("/api/events/")
    @Retry(5)
    suspend fun getMeetings(
        @Query("room_id") roomId: String,
        @Query("offset") offset: String? = null,
        @Query("limit") limit: Int? = RESULTS_PER_REQUEST,
        @Query("year") year: String? = null,
        @Query("modified_since") modifiedSince: String? = null,
        @Query("upcoming") upcoming: String? = null,
        @Query("order_by") orderBy: String? = null,
        @Query("after") after: String? = null,
        @Query("before") before: String? = null,
        @Query("starts_at") utcDate: String = "1",
        @Query("mode") mode: String = "published",
        @Query("utc_dates") utcDates: Int = 1,
        @Query("use_cursor") useCursor: Boolean = true,
        @Query("include_comment_counters") includeCommentCounters: Boolean = false
    ): BaseResponse<List<MeetingJson>>

    @GET
    @Retry(5)
    suspend fun getMeetingsFromUrl(@Url url: String): BaseResponse<List<MeetingJson>>

    /**
     * The meeting id is percent-encoded into a single path segment, so a "/" inside it does not
     * add a segment. mode and utc_dates default to the same values getMeetings sends.
     */
    @GET("/api/events/{meeting_uuid}/")
    @Retry(5)
    suspend fun getMeeting(
        @Path("meeting_uuid") meetingId: String,
        @Query("mode") mode: String = "published",
        @Query("utc_dates") utcDates: Int = 1
    ): BaseResponse<MeetingJson>

    /**
     * Takes no offset or limit. Any query parameters beyond room_id and mode can only be supplied
     * through a full URL passed to getDecisionsFromUrl.
     */
    @GET("/api/events/minutes/decisions/")
    @Retry(5)
    suspend fun getDecisions(
        @Query("room_id") roomId: String,
        @Query("mode") mode: String = "published"
    ): BaseResponse<List<DecisionJson>>

    @GET
    @Retry(5)
    suspend fun getDecisionsFromUrl(@Url url: String): BaseResponse<List<DecisionJson>>

    /**
     * The state change travels in the JSON body, while room_id and mode go on the query string of
     * the same PUT.
     */
    @PUT("/api/events/minutes/decisions/{decision_id}/")
    @Retry(5)
    suspend fun updateDecisionState(
        @Path("decision_id") decisionId: String,
        @Body request: DecisionStateUpdate,
        @Query("room_id") roomId: String,
        @Query("mode") mode: String = "published"
    ): BaseResponse<DecisionJson>

    /**
     * HistoryResult is generic, and the converter receives the full type with DecisionState as its
     * argument, so each entry's state is decoded as a DecisionState.
     */
    @GET("/api/events/minutes/decisions/{decision_id}/history/")
    @Retry(5)
    suspend fun getDecisionHistory(
        @Path("decision_id") decisionId: String,
        @Query("mode") mode: String = "published"
    ): BaseResponse<List<HistoryResult<DecisionState>>>

    /**
     * Unlike its neighbours, this uses a separate resolutions path and returns
     * Response<ResponseBody>. A failed vote therefore does not throw, and the caller must check
     * isSuccessful. The raw ResponseBody is an OkHttp resource that has to be consumed or closed.
     */
    @PUT("/api/resolutions/{topic_uuid}/")
    @Retry(5)
    suspend fun voteDecision(
        @Path("topic_uuid") topicId: String,
        @Body decision: VoteDecisionJson
    ): Response<ResponseBody>

    @GET("/api/events/minutes/tasks/")
    @Retry(5)
    suspend fun getTasks(
        @Query("room_id") roomId: String,
        @Query("mode") mode: String = "published"
    ): BaseResponse<List<TaskJson>>

    @GET
    @Retry(5)
    suspend fun getTasksFromUrl(@Url url: String): BaseResponse<List<TaskJson>>

    /**
     * Attached tasks come from their own path and decode into AttachedTaskJson rather than
     * TaskJson.
     */
    @GET("/api/events/minutes/tasks/attached/")
    @Retry(5)
    suspend fun getAttachedTasks(
        @Query("room_id") roomId: String,
        @Query("mode") mode: String = "published"
    ): BaseResponse<List<AttachedTaskJson>>

    @GET
    @Retry(5)
    suspend fun getAttachedTasksFromUrl(@Url url: String): BaseResponse<List<AttachedTaskJson>>

    /**
     * Same history shape as getDecisionHistory, but decoded with TaskState.
     */
    @GET("/api/events/minutes/tasks/{task_id}/history/")
    @Retry(5)
    suspend fun getTaskHistory(
        @Path("task_id") taskId: String,
        @Query("mode") mode: String = "published"
    ): BaseResponse<List<HistoryResult<TaskState>>>

    /**
     * Arguments bind to placeholders by annotation name, not position. The method takes taskId
     * first, while the URL puts the agenda item first, so ("t1", "a1", ...) produces
     * ".../agenda/a1/t1/".
     */
    @PUT("/api/events/minutes/tasks/attached/agenda/{agenda_item_id}/{task_id}/")
    @Retry(5)
    suspend fun updateAttachedTaskState(
        @Path("task_id") taskId: String,
        @Path("agenda_item_id") agendaItemId: String,
        @Body request: TaskStateUpdate,
        @Query("room_id") roomId: String,
        @Query("mode") mode: String = "published"
    ): BaseResponse<AttachedTaskJson>

    /**
     * Here the parameter order matches the URL order, the reverse of updateAttachedTaskState, so
     * positional callers must take care when switching between the two.
     */
    @GET("/api/events/minutes/tasks/attached/agenda/{agenda_item_id}/{task_id}/history/")
    @Retry(5)
    suspend fun getAttachedTaskHistory(
        @Path("agenda_item_id") agendaItemId: String,
        @Path("task_id") taskId: String,
        @Query("room_id") roomId: String,
        @Query("mode") mode: String = "published"
    ): BaseResponse<List<HistoryResult<TaskState>>>

    /**
     * Mirrors updateAttachedTaskState without the agenda segment and decodes the reply as
     * TaskJson.
     */
    @PUT("/api/events/minutes/tasks/{task_id}/")
    @Retry(5)
    suspend fun updateTaskState(
        @Path("task_id") taskId: String,
        @Body request: TaskStateUpdate,
        @Query("room_id") roomId: String,
        @Query("mode") mode: String = "published"
    ): BaseResponse<TaskJson>

    @GET("/api/events/minutes/notes/")
    @Retry(5)
    suspend fun getNotes(
        @Query("room_id") roomId: String,
        @Query("mode") mode: String = "published"
    ): BaseResponse<List<NoteJson>>

    @GET
    @Retry(5)
    suspend fun getNotesFromUrl(@Url url: String): BaseResponse<List<NoteJson>>

    /**
     * offset is a non-null String defaulting to "0", so it is always sent, unlike the nullable
     * offsets elsewhere. A list for filter_events expands into repeated parameters: ["e1", "e2"]
     * becomes filter_events=e1&filter_events=e2. A null list sends nothing.
     */
    @GET("/api/comment_threads/")
    @Retry(5)
    suspend fun getCommentThreads(
        @Query("room_id") roomId: String,
        @Query("offset") offset: String = "0",
        @Query("limit") limit: Int? = RESULTS_PER_REQUEST,
        @Query("filter_events") events: List<String>? = null,
        @Query("mode") mode: String = "published"
    ): BaseResponse<List<CommentThreadsJson>>

    @GET
    @Retry(5)
    suspend fun getCommentThreadsFromUrl(@Url url: String): BaseResponse<List<CommentThreadsJson>>

    /**
     * Because mode has a default and sits before the body parameter, Kotlin callers that skip mode
     * must pass state as a named argument.
     */
    @PUT("/api/comment_threads/{comment_thread_id}/")
    @Retry(5)
    suspend fun changeCommentThreadState(
        @Path("comment_thread_id") commentThreadId: String,
        @Query("mode") mode: String = "published",
        @Body state: ThreadState
    ): BaseResponse<CommentThreadsJson>

    @GET("/api/comment_threads/mentionable/")
    @Retry(5)
    @Throws(HttpException::class)
    suspend fun getMentionableMembers(
        @Query("event_id") eventId: String,
        @Query("agenda_item_id") agendaItemId: String?
    ): BaseResponse<List<MemberJson>>

    @GET
    @Retry(5)
    suspend fun getMentionableMembersFromUrl(@Url url: String): BaseResponse<List<MemberJson>>

    /**
     * The updated comment replaces the existing one through PUT. NoResult carries no payload, so
     * success is signalled only by the absence of an exception.
     */
    @PUT("/api/comments/{comment_id}/")
    @Retry(5)
    suspend fun updateComment(
        @Path("comment_id") commentId: String,
        @Body comment: UpdatedComment
    ): BaseResponse<NoResult>

    /**
     * Shares its URL with postComment. The body type decides whether a new thread is created, and
     * only this variant decodes a NewCommentResponse.
     */
    @POST("/api/comments/")
    @Retry(5)
    suspend fun createCommentThread(
        @Body newThread: NewThread
    ): BaseResponse<NewCommentResponse>

    @POST("/api/comments/")
    @Retry(5)
    suspend fun postComment(
        @Body comment: NewComment
    ): BaseResponse<NoResult>

    /**
     * Not a suspend function. Nothing is sent until execute or enqueue is called on the returned
     * Call, and a Call can run only once, so repeating the request needs clone. The Void type
     * means only the status is meaningful.
     */
    @DELETE("/api/comments/{comment_id}/")
    @Retry(5)
    fun deleteComment(
        @Path("comment_id") commentId: String
    ): Call<Void>

    /**
     * The MarkAsRead body selects which comments to mark. The reply carries no data.
     */
    @POST("/api/comments/mark_as_read/")
    @Retry(5)
    suspend fun markCommentsAsRead(
        @Body payload: MarkAsRead
    ): BaseResponse<NoResult>

    /**
     * The reaction text becomes a path segment and is percent-encoded, so emoji or spaces are
     * escaped. Wrapping in Response lets the caller read the status without catching an exception.
     */
    @PUT("/api/comments/agenda/{comment_id}/reactions/{reaction_text}/")
    @Retry(5)
    suspend fun updateAgendaCommentReaction(
        @Path("comment_id") commentId: String,
        @Path("reaction_text") reaction: String
    ): Response<BaseResponse<NoResult>>

    /**
     * Response<Void> discards the body, so the outcome is only the status code.
     */
    @DELETE("/api/comments/agenda/{comment_id}/reactions/{reaction_text}/")
    @Retry(5)
    suspend fun deleteAgendaCommentReaction(
        @Path("comment_id") commentId: String,
        @Path("reaction_text") reaction: String
    ): Response<Void>

    /**
     * filter_labels is a single string, not a list, so several labels must already be combined by
     * the caller. Every other filter is dropped when null.
     */
    @GET("/api/private_documents/")
    @Retry(5)
    suspend fun getPrivateDocuments(
        @Query("room_id") roomId: String,
        @Query("offset") offset: String? = null,
        @Query("limit") limit: Int? = RESULTS_PER_REQUEST,
        @Query("modified_since") modifiedSince: String? = null,
        @Query("filter_labels") filterLabels: String? = null,
        @Query("order_by") orderBy: String? = null,
        @Query("state") state: String? = null
    ): BaseResponse<List<PrivateDocumentJson>>

    @GET
    @Retry(5)
    suspend fun getPrivateDocumentsFromUrl(@Url url: String): BaseResponse<List<PrivateDocumentJson>>

    @GET("/api/private_documents/{document_identifier}/")
    @Retry(5)
    suspend fun getPrivateDocument(@Path("document_identifier") documentId: String): BaseResponse<PrivateDocumentJson>

    /**
     * Sends a multipart form. The file part supplies its own form name and filename through
     * MultipartBody.Part, while name and room_id are separate parts whose content type is whatever
     * their RequestBody was built with.
     */
    @Multipart
    @POST("/api/private_documents/")
    @Retry(5)
    suspend fun uploadPrivateDocument(
        @Part file: MultipartBody.Part,
        @Part("name") name: RequestBody,
        @Part("room_id") roomId: RequestBody
    ): BaseResponse<PrivateDocumentJson>

    @DELETE("/api/private_documents/{document_identifier}/")
    @Retry(5)
    suspend fun deletePrivateDocument(@Path("document_identifier") id: String): BaseResponse<NoResult>

    @PUT("/api/private_documents/{document_identifier}/")
    @Retry(5)
    suspend fun updatePrivateDocument(
        @Path("document_identifier") documentId: String,
        @Body updateDocument: PrivateDocumentUpdateJson
    ): BaseResponse<PrivateDocumentJson>

    /**
     * Follows the same parameters and null-drops rule as getPrivateDocuments, but targets the
     * corporate documents path and decodes CorporateDocumentJson.
     */
    @GET("/api/documents/")
    @Retry(5)
    suspend fun getCorporateDocuments(
        @Query("room_id") roomId: String,
        @Query("offset") offset: String? = null,
        @Query("limit") limit: Int? = RESULTS_PER_REQUEST,
        @Query("modified_since") modifiedSince: String? = null,
        @Query("filter_labels") filterLabels: String? = null,
        @Query("order_by") orderBy: String? = null,
        @Query("state") state: String? = null
    ): BaseResponse<List<CorporateDocumentJson>>

    @GET
    @Retry(5)
    suspend fun getCorporateDocumentsFromUrl(@Url url: String): BaseResponse<List<CorporateDocumentJson>>

    @GET("/api/private_documents/labels/")
    @Retry(5)
    suspend fun getPrivateLibraryLabels(
        @Query("room_id") roomId: String,
        @Query("offset") offset: String? = null,
        @Query("limit") limit: Int? = RESULTS_PER_REQUEST,
        @Query("modified_since") modifiedSince: String? = null
    ): BaseResponse<List<LabelJson>>

    @GET
    @Retry(5)
    suspend fun getPrivateLibraryLabelsFromUrl(@Url url: String): BaseResponse<List<LabelJson>>

    @GET("/api/private_documents/labels/{label_identifier}/")
    @Retry(5)
    suspend fun getPrivateLibraryLabel(@Path("label_identifier") labelId: String): BaseResponse<LabelJson>

    /**
     * The room is chosen on the query string, while the label content goes in the body. The update
     * call below sends no room id at all.
     */
    @POST("/api/private_documents/labels/")
    @Retry(5)
    suspend fun createPrivateLibraryLabel(
        @Query("room_id") roomId: String,
        @Body updateLabel: LabelUploadJson
    ): BaseResponse<LabelJson>

    @PUT("/api/private_documents/labels/{label_identifier}/")
    @Retry(5)
    suspend fun updatePrivateLibraryLabel(
        @Path("label_identifier") labelId: String,
        @Body updateLabel: LabelUploadJson
    ): BaseResponse<LabelJson>

    @GET("/api/documents/labels/")
    @Retry(5)
    suspend fun getCorporateLibraryLabels(
        @Query("room_id") roomId: String,
        @Query("offset") offset: String? = null,
        @Query("limit") limit: Int? = RESULTS_PER_REQUEST,
        @Query("modified_since") modifiedSince: String? = null
    ): BaseResponse<List<LabelJson>>

    @GET
    @Retry(5)
    suspend fun getCorporateLibraryLabelsFromUrl(@Url url: String): BaseResponse<List<LabelJson>>

    @DELETE("/api/private_documents/labels/{label_identifier}/")
    @Retry(5)
    suspend fun deletePrivateLibraryLabel(@Path("label_identifier") labelId: String): BaseResponse<NoResult>

    /**
     * Has no leading slash, so it is appended to the base URL's path rather than the host root.
     */
    @GET("api/me/")
    @Retry(5)
    suspend fun getCurrentUser(): BaseResponse<UserJson>

    @GET("/accounts/feature_flipper/")
    @Retry(5)
    @Throws(HttpException::class)
    suspend fun getFeatureFlippers(@Query("room_id") roomId: String): BaseResponse<FeatureFlippersJson>

    /**
     * Shares the PATCH endpoint with updateUserProfile. Only the fields present in the serialized
     * body are sent, and both calls decode the updated UserJson.
     */
    @PATCH("api/me/")
    @Retry(5)
    suspend fun updateAmbassadorState(@Body ambassadorStateJson: AmbassadorStateJson): BaseResponse<UserJson>

    @PATCH("api/me/")
    @Retry(5)
    suspend fun updateUserProfile(@Body userProfileJson: UserProfileJson): BaseResponse<UserJson>

    /**
     * The token string is sent verbatim as the Authorization header, with nothing prefixed here.
     * Any scheme must therefore already be part of the argument.
     */
    @GET("api/me/")
    @Retry(5)
    suspend fun getCurrentUserByToken(@Header("Authorization") token: String): BaseResponse<UserJson>

    @GET("/api/meeting_feedback/questions/")
    @Retry(5)
    suspend fun getFeedbackQuestions(): BaseResponse<List<FeedbackQuestionJson>>

    @GET
    @Retry(5)
    suspend fun getFeedbackQuestionsFromUrl(@Url url: String): BaseResponse<List<FeedbackQuestionJson>>

    @POST("/api/meeting_feedback/answers/")
    @Retry(5)
    suspend fun submitFeedbackAnswers(@Body answers: FeedbackAnswerRequestJson): BaseResponse<FeedbackAnswerResponseJson>

    /**
     * Has no offset parameter. Pages after the first can only be reached through
     * getFeedbackAnswersFromUrl.
     */
    @GET("/api/meeting_feedback/answers/")
    @Retry(5)
    suspend fun getFeedbackAnswers(
        @Query("room_id") roomId: String,
        @Query("event_id") eventId: String? = null,
        @Query("limit") limit: Int? = RESULTS_PER_REQUEST
    ): BaseResponse<List<FeedbackAnswerResponseJson>>

    @GET
    @Retry(5)
    suspend fun getFeedbackAnswersFromUrl(@Url url: String): BaseResponse<List<FeedbackAnswerResponseJson>>

    /**
     * The survey id fills the path, and the reply holds aggregated results rather than individual
     * answers.
     */
    @GET("/api/meeting_feedback/surveys/{survey_id}/")
    @Retry(5)
    suspend fun getFeedbackSurveyResults(@Path("survey_id") surveyId: String): BaseResponse<FeedbackAggregatedResultsResponseJson>

    @POST("/api/meeting_feedback/surveys/")
    @Retry(5)
    suspend fun createFeedbackSurvey(@Body request: CreateFeedbackFormRequest): BaseResponse<FeedbackJson>

    @DELETE("/api/meeting_feedback/surveys/{survey_id}/")
    @Retry(5)
    suspend fun deleteFeedbackSurvey(@Path("survey_id") surveyId: String): BaseResponse<NoResult>

    @GET("/api/support/productboard_token/")
    @Retry(5)
    suspend fun getProductboardToken(): BaseResponse<ProductboardTokenJson>

    @POST("/api/support/feature_request/")
    @Retry(5)
    suspend fun sendFeatureRequest(@Body featureRequestJson: FeatureRequestJson): BaseResponse<NoResult>

    /**
     * Decodes straight into AppVersions rather than a BaseResponse wrapper, so the converter
     * expects the bare object at the top level. The path also sits outside /api/.
     */
    @GET("/native-app-version/")
    @Retry(5)
    suspend fun getNativeAppVersion(): AppVersions

    /**
     * query is the only required parameter. offset is an Int here rather than a String, and limit
     * defaults to RESULTS_PER_QUERY_PAGE instead of RESULTS_PER_REQUEST. Leaving fileContent null
     * omits file_content entirely, while true sends "true".
     */
    @GET("/api/global-search/")
    @Retry(5)
    suspend fun search(
        @Query("query") query: String,
        @Query("room_id") roomId: String? = null,
        @Query("filter_groups") groupId: String? = null,
        @Query("file_content") fileContent: Boolean? = null,
        @Query("offset") offset: Int? = null,
        @Query("limit") limit: Int? = RESULTS_PER_QUERY_PAGE,
        @Query("mode") mode: String = "published"
    ): BaseResponse<List<SearchResultJson>>
}
