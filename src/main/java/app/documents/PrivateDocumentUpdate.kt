/*
 * Carries a document's id, optional name, room id and a label list of unspecified element type.
 */
package app.documents

data class PrivateDocumentUpdate(
    val id: String,
    val name: String?,
    val roomId: String,
    val labels: List<*>,
)
