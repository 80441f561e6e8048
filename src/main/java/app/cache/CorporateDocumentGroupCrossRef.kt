/*
 * Room join table pairing corporate documents with groups.
 */
package app.cache

import androidx.room.Entity
import androidx.room.Index

/**
 * The composite key keeps each pair unique, and both columns are indexed for lookups from either
 * side.
 */
@Entity(
    tableName = "corporate_document_group_cross_ref",
    primaryKeys = ["documentId", "groupId"],
    indices = [Index("documentId"), Index("groupId")]
)
data class CorporateDocumentGroupCrossRef (
    val documentId: String,
    val groupId: String
)
