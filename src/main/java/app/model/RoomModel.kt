/*
 * Holds a room as the app uses it, built from a RoomJson by the secondary constructor. Most values
 * copy across unchanged, but logo colours are trimmed and nullable feature flags are resolved to
 * plain booleans. The nested settings are built by RoomSettings2 from the same JSON object.
 */
package app.model

import ch.velsator.boardroom.sync.api.models.RoomJson
import java.util.Date

/**
 * The non-null booleans are flags that the constructor resolves from nullable JSON values, while
 * the nullable fields keep whatever the JSON held.
 */
data class RoomModel(
    val created: Date?,
    val id: String,
    val modified: Date?,
    val logo: String?,
    val name: String,
    val slug: String?,
    val privateDocumentsEnabled: Boolean?,
    val defaultSecurity: Int?,
    val defaultTimezone: String?,
    val logoBackgroundColor: String?,
    val logoForegroundColor: String?,
    val downloadDisabled: Boolean?,
    val logoPosition: Int?,
    val feedbackEnabled: Boolean?,
    val requireExplanationForMinuteStatusChange: Boolean,
    val minutesEnabled: Boolean,
    val commentsEnabled: Boolean,
    val allowsCopyPasteInDocuments: Boolean,
    val showWatermarkOnPreview: Boolean,
    val allowsAccessToLibrary: Boolean,
    val settings: RoomSettings2
) {
    /**
     * A logo colour longer than seven characters loses its first two, so the eight-character
     * "AA112233" becomes "112233" while the seven-character "#112233" is kept as is. Flags
     * compared with == true turn a null from the JSON into false.
     */
    constructor(json: RoomJson) : this(
        created = json.created,
        id = json.id,
        modified = json.modified,
        logo = json.logo,
        name = json.name,
        slug = json.slug,
        privateDocumentsEnabled = json.privateDocumentsEnabled,
        defaultSecurity = json.defaultSecurity,
        defaultTimezone = json.defaultTimezone,
        logoBackgroundColor = json.logoBackgroundColor?.let { logoColor ->
            if (logoColor.length  > 7) logoColor.substring(startIndex = 2) else logoColor
        },
        logoForegroundColor = json.logoForegroundColor?.let { logoColor ->
            if (logoColor.length  > 7) logoColor.substring(startIndex = 2) else logoColor
        },
        downloadDisabled = json.downloadDisabled,
        logoPosition = json.logoPosition,
        feedbackEnabled = json.feedbackEnabled,
        requireExplanationForMinuteStatusChange = json.requireExplanationForMinuteStatusChange == true,
        minutesEnabled = json.minutesEnabled == true,
        commentsEnabled = json.commentsEnabled == true,
        // Enabled unless explicitly disabled
        allowsCopyPasteInDocuments = json.allowsCopyPasteInDocuments != false,
        showWatermarkOnPreview = json.showWatermarkOnPreview == true,
        allowsAccessToLibrary = json.allowsAccessToLibrary == true,
        settings = RoomSettings2(json)
    )
}
