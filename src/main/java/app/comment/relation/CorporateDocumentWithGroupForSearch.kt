/*
 * Flat search row for a document: ids, nullable mime type and names, plus its groups.
 */
package app.comment.relation

import app.model.GroupModel

data class CorporateDocumentWithGroupForSearch(
    val id: String,
    val roomId: String,
    val mimeType: String?,

    val name: String?,

    val roomName: String?,

    val groups: List<GroupModel>
)
