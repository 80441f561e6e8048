/*
 * Pairs an id with an optional annotation update date.
 */
package app.model

import java.util.Date

data class MeetingDocumentAnnotationDate(
    val id: String,
    val annotationUpdate: Date?,
)
