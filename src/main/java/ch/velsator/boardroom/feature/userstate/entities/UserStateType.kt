/*
 * Lists the kinds of per-user state entries, each mapped by Moshi to the snake_case string in its
 * Json annotation.
 */
package ch.velsator.boardroom.feature.userstate.entities

import androidx.annotation.Keep

import com.squareup.moshi.Json

/**
 * Keep prevents code shrinking from removing or renaming these constants and their annotations,
 * which the name mapping relies on.
 */
@Keep
enum class UserStateType {
  /**
   * Only the Json name appears in JSON, so a constant can be renamed freely, but changing its
   * string changes what is read and written.
   */
  @Json(name = "corporate_document_favorite")
  CorporateDocumentFavourite,

  @Json(name = "corporate_document_unread")
  CorporateDocumentUnread,

  @Json(name = "corporate_document_viewed")
  CorporateDocumentViewed,

  @Json(name = "corporate_document_last_page")
  CorporateDocumentLastPage,

  @Json(name = "meeting_document_is_unread")
  MeetingDocumentIsUnread,

  @Json(name = "meeting_document_last_page")
  MeetingDocumentLastPage,

  @Json(name = "onboarding_selective_publishing")
  OnboardingSelectivePublishing,

  @Json(name = "private_document_favorite")
  PrivateDocumentFavorite,

  @Json(name = "private_document_unread")
  PrivateDocumentUnread,

  @Json(name = "private_document_viewed")
  PrivateDocumentViewed,

  @Json(name = "private_document_last_page")
  PrivateDocumentLastPage,

  @Json(name = "private_library_teaser_hidden_windows")
  PrivateLibraryTeaserHiddenWindows,

  @Json(name = "search_term")
  SearchTerm,

  @Json(name = "soundproof_reminder_dismissed")
  SoundproofReminderDismissed,

  @Json(name = "tips_and_tricks_unread")
  TipsAndTricksUnread,

  @Json(name = "whats_new_read_version")
  WhatsNewReadVersion,

  @Json(name = "tooltip")
  Tooltip,

  @Json(name = "pioneers_teaser_shown")
  PioneersTeaserShown,

  @Json(name = "minutes_feature_requested")
  MinutesFeatureRequested,

  /**
   * Has no Json name, so it maps to the literal string Unknown.
   */
  Unknown,
}
