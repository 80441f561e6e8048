/*
 * Supplies Moshi adapters for enums and for collection types used by the app's JSON models. Every
 * enum adapter decodes an unrecognised string to a fallback constant instead of throwing, so the
 * enclosing object still parses. The list and map adapters are resolved from the Moshi passed in.
 * The class holds no state, and each method builds a fresh adapter on every call.
 */
package app.network.auth

import app.json.value.JsonValue
import app.json.value.JsonValueAdapter
import ch.velsator.boardroom.core.socket.SocketResponseStatus
import ch.velsator.boardroom.feature.auth.model.ProveType
import ch.velsator.boardroom.feature.auth.model.State
import ch.velsator.boardroom.feature.deviceactions.model.DataActionState
import ch.velsator.boardroom.feature.deviceactions.model.DeviceActionType
import ch.velsator.boardroom.feature.featurerequest.FeatureRequestType
import ch.velsator.boardroom.feature.notification.models.NotificationType
import ch.velsator.boardroom.feature.melrivik.api.callbacks.SocketError
import ch.velsator.boardroom.feature.search.entities.SearchResultType
import ch.velsator.boardroom.feature.userstate.entities.UserStateType
import ch.velsator.boardroom.sync.api.models.AssigneeType
import ch.velsator.boardroom.sync.api.models.DecisionState
import ch.velsator.boardroom.sync.api.models.MeetingFeedbackQuestionType
import ch.velsator.boardroom.sync.api.models.SegmentType
import ch.velsator.boardroom.sync.api.models.TaskState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.EnumJsonAdapter

@Suppress("unused")
class JsonAdapters {

    fun assigneeTypeAdapter(): JsonAdapter<AssigneeType> =
        EnumJsonAdapter.create(AssigneeType::class.java)
            .withUnknownFallback(AssigneeType.Unknown)

    fun dataActionStateAdapter(): JsonAdapter<DataActionState> =
        EnumJsonAdapter.create(DataActionState::class.java)
            .withUnknownFallback(DataActionState.Unknown)

    fun deviceActionTypeAdapter(): JsonAdapter<DeviceActionType> =
        EnumJsonAdapter.create(DeviceActionType::class.java)
            .withUnknownFallback(DeviceActionType.Unknown)

    fun decisionStateAdapter(): JsonAdapter<DecisionState> =
        EnumJsonAdapter.create(DecisionState::class.java)
            .withUnknownFallback(DecisionState.Unknown)

    /**
     * The fallback's spelling differs between enums (Unknown versus UNKNOWN) and must match each
     * enum's own declaration.
     */
    fun featureRequestTypeAdapter(): JsonAdapter<FeatureRequestType> =
        EnumJsonAdapter.create(FeatureRequestType::class.java)
            .withUnknownFallback(FeatureRequestType.UNKNOWN)

    /**
     * Integer::class.java names the boxed type that Java generics need, and Moshi resolves the
     * element adapter from it.
     */
    fun integerListAdapter(moshi: Moshi): JsonAdapter<List<Int>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Integer::class.java
            )
        )

    fun stringListAdapter(moshi: Moshi): JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            )
        )

    /**
     * Both map adapters expect JSON objects with string keys; values must be strings here and
     * integers in stringIntMapAdapter.
     */
    fun stringMapAdapter(moshi: Moshi): JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java,
            )
        )

    fun stringIntMapAdapter(moshi: Moshi): JsonAdapter<Map<String, Int>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Integer::class.java,
            )
        )

    fun meetingFeedbackQuestionTypeAdapter(): JsonAdapter<MeetingFeedbackQuestionType> =
        EnumJsonAdapter.create(MeetingFeedbackQuestionType::class.java)
            .withUnknownFallback(MeetingFeedbackQuestionType.UNKNOWN)

    /**
     * The notification, prove-type, search, state, task and user-state adapters work like
     * assigneeTypeAdapter: an unknown string gives the fallback, and a null input fails.
     */
    fun notificationTypeAdapter(): JsonAdapter<NotificationType> =
        EnumJsonAdapter.create(NotificationType::class.java).withUnknownFallback(
            NotificationType.UNKNOWN
        )

    fun proveTypeAdapter(): JsonAdapter<ProveType> =
        EnumJsonAdapter.create(ProveType::class.java).withUnknownFallback(
            ProveType.UNKNOWN
        )

    fun searchResultTypeAdapter(): JsonAdapter<SearchResultType> =
        EnumJsonAdapter.create(SearchResultType::class.java).withUnknownFallback(
            SearchResultType.Unknown
        )

    /**
     * nullSafe lets a JSON null decode to a Kotlin null and encodes null back as null, which is
     * why the return type is nullable; unknown strings still fall back to SegmentType.Unknown.
     */
    fun segmentTypeAdapter(): JsonAdapter<SegmentType?> =
        EnumJsonAdapter.create(SegmentType::class.java)
            .withUnknownFallback(SegmentType.Unknown)
            .nullSafe()

    fun socketErrorAdapter(): JsonAdapter<SocketError?> =
        EnumJsonAdapter.create(SocketError::class.java).withUnknownFallback(
            SocketError.UNKNOWN
        ).nullSafe()

    /**
     * Here the fallback is ERROR rather than an unknown constant, so an unrecognised status
     * decodes the same as a real error status.
     */
    fun socketResponseStatusAdapter(): JsonAdapter<SocketResponseStatus?> =
        EnumJsonAdapter.create(SocketResponseStatus::class.java)
            .withUnknownFallback(SocketResponseStatus.ERROR)
            .nullSafe()

    fun stateAdapter(): JsonAdapter<State> =
        EnumJsonAdapter.create(State::class.java).withUnknownFallback(
            State.UNKNOWN
        )

    fun taskStateAdapter(): JsonAdapter<TaskState> =
        EnumJsonAdapter.create(TaskState::class.java).withUnknownFallback(
            TaskState.Unknown
        )

    fun userStateTypeAdapter(): JsonAdapter<UserStateType> =
        EnumJsonAdapter.create(UserStateType::class.java).withUnknownFallback(
            UserStateType.Unknown
        )

    /**
     * Wraps JsonValueAdapter so that a JSON null becomes a null JsonValue without reaching that
     * adapter.
     */
    fun nullSafeAdapter(): JsonAdapter<JsonValue> =
        JsonValueAdapter().nullSafe()

}
