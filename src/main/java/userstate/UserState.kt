/*
 * Models per-user state records as a sealed hierarchy in which each subclass fixes the type,
 * value, target and expiration sent for one kind of state. Expirations are computed from
 * Instant.now() when an instance is built, so they count from creation time, not from saving.
 * Value is Any? and holds a Boolean or an Int depending on the subclass, so readers must cast
 * according to type.
 */
package userstate

import org.threeten.bp.temporal.ChronoUnit
import ch.velsator.boardroom.feature.userstate.entities.UserStateType
import org.threeten.bp.Instant

sealed class UserState(
    val type: UserStateType,
    val value: Any?,
    val target: String?,
    val expiration: Instant?,
) {

    /**
     * The tooltip flag expires after 3650 days.
     */
    class TooltipState(meetingId: String?) :
        UserState(
            type = UserStateType.Tooltip,
            value = true,
            target = meetingId,
            expiration = Instant.now().plus(3650L, ChronoUnit.DAYS),
        )

    /**
     * Unread, favourite and last-page states have a null expiration and carry the caller's value
     * rather than a fixed true.
     */
    class MeetingDocumentUnreadState(isUnread: Boolean, target: String?) :
        UserState(
            type = UserStateType.MeetingDocumentIsUnread,
            value = isUnread,
            target = target,
            expiration = null,
        )

    class MeetingDocumentLastPageState(lastPage: Int, target: String?) :
        UserState(
            type = UserStateType.MeetingDocumentLastPage,
            value = lastPage,
            target = target,
            expiration = null,
        )

    /**
     * The minutes request and pioneers teaser flags expire after 180 days.
     */
    class MinutesFeatureRequestedState(target: String) :
        UserState(
            type = UserStateType.MinutesFeatureRequested,
            value = true,
            target = target,
            expiration = Instant.now().plus(180L, ChronoUnit.DAYS),
        )

    class PioneersTeaserState(target: String) :
        UserState(
            type = UserStateType.PioneersTeaserShown,
            value = true,
            target = target,
            expiration = Instant.now().plus(180L, ChronoUnit.DAYS),
        )

    /**
     * The private and corporate document viewed flags expire after 100 days.
     */
    class PrivateDocumentViewedState(documentId: String?) :
        UserState(
            type = UserStateType.PrivateDocumentViewed,
            value = true,
            target = documentId,
            expiration = Instant.now().plus(100L, ChronoUnit.DAYS),
        )

    class PrivateDocumentUnreadState(isUnread: Boolean, documentId: String?) :
        UserState(
            type = UserStateType.PrivateDocumentUnread,
            value = isUnread,
            target = documentId,
            expiration = null,
        )

    class PrivateDocumentFavoriteState(isFavorite: Boolean, documentId: String?) :
        UserState(
            type = UserStateType.PrivateDocumentFavorite,
            value = isFavorite,
            target = documentId,
            expiration = null,
        )

    class PrivateDocumentLastPageState(lastPage: Int, documentId: String?) :
        UserState(
            type = UserStateType.PrivateDocumentLastPage,
            value = lastPage,
            target = documentId,
            expiration = null,
        )

    class CorporateDocumentViewedState(documentId: String?) :
        UserState(
            type = UserStateType.CorporateDocumentViewed,
            value = true,
            target = documentId,
            expiration = Instant.now().plus(100L, ChronoUnit.DAYS),
        )

    class CorporateDocumentUnreadState(isUnread: Boolean, documentId: String?) :
        UserState(
            type = UserStateType.CorporateDocumentUnread,
            value = isUnread,
            target = documentId,
            expiration = null,
        )

    class CorporateDocumentFavouriteState(isFavorite: Boolean, documentId: String?) :
        UserState(
            type = UserStateType.CorporateDocumentFavourite,
            value = isFavorite,
            target = documentId,
            expiration = null,
        )

    class CorporateDocumentLastPageState(lastPage: Int, documentId: String?) :
        UserState(
            type = UserStateType.CorporateDocumentLastPage,
            value = lastPage,
            target = documentId,
            expiration = null,
        )
}
