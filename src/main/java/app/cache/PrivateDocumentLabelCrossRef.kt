/*
 * Room join table pairing private documents with labels.
 */
package app.cache

import androidx.room.Entity
import androidx.room.Index

/**
 * The composite key keeps each pair unique, and both columns are indexed for lookups from either
 * side.
 */
@Entity(
    tableName = "private_document_label_cross_ref",
    primaryKeys = ["documentId", "labelId"],
    indices = [Index("documentId"), Index("labelId")]
)
data class PrivateDocumentLabelCrossRef(
    val documentId: String,
    val labelId: String
)
