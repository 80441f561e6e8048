/*
 * Holds one document's id and access flags, plus an optional name, page count and last selected
 * page.
 */
package app.document

data class Document(val id: String, val name: String?, val pageCount: Int?, val accessLevel: Int,
                    val copyPasteEnabled: Boolean, val isPasswordProtected: Boolean, val needsWatermark: Boolean, val lastSelectedPage: Int?, val isUnread: Boolean)
