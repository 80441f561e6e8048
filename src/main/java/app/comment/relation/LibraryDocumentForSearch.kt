/*
 * Holds a library document's identity, room and type details as a data class, which becomes a
 * search result through the toSearchDocument mapping.
 */
package app.comment.relation

import app.viewable.ViewableItem
import app.mapping.toSearchDocument
import app.search.model.SearchResult
import java.util.Date

data class LibraryDocumentForSearch @JvmOverloads constructor(
    val id: String,
    val name: String?,
    val roomId: String,
    val mimeType: String?,
    private val created: Date?,
    val roomName: String?,
    val isPrivate: Boolean = false,
) : ViewableItem {

    override fun toViewItem(): SearchResult {
        return toSearchDocument()
    }
}
