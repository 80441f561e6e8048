/*
 * Turns a document joined with its room and user states into a DocumentInfo, filling unset room
 * settings with defaults: copy-paste on, watermark off and level -1.
 */
package app.mapping

import app.comment.relation.DocumentRoomLink
import app.document.DocumentInfo

fun DocumentRoomLink.toDocumentSummary(): DocumentInfo =
    DocumentInfo(
        id = document.id,
        name = document.name,
        pageCount = document.pageCount,
        level = level ?: -1,
        copyPasteEnabled = room.allowsCopyPasteInDocuments ?: true,
        requiresPasswordValidation = document.isPasswordProtected,
        needsWatermark = room.showWatermarkOnPreview ?: false,
        lastPage = states.find {
            // The first state in list order that matches any of the three last-page names supplies
            // valueInt. With no match, lastPage is null.
            it.name == "MeetingDocumentLastPage" ||
                    it.name == "PrivateDocumentLastPage" ||
                    it.name == "CorporateDocumentLastPage"
        }?.valueInt,
        isUnread = states.find {
            // Uses the same first-match lookup over the three unread names. A missing state or a
            // null value gives false.
            it.name == "MeetingDocumentIsUnread" ||
                    it.name == "PrivateDocumentUnread" ||
                    it.name == "CorporateDocumentUnread"
        }
            ?.valueBoolean
            ?: false,
    )
