/*
 * Maps publication state strings to enum constants, with Unknown as the fallback for anything not
 * listed.
 */
package app.agenda

enum class PublicationStatus(val value: String) {
    PublishedDraft("published_draft"),
    UnpublishedDraft("unpublished_draft"),
    PublishedApproval("published_approval"),
    UnpublishedApproval("unpublished_approval"),
    PublishedConfirmed("published_confirmed"),
    PublishedReady("published_ready"),
    UnpublishedReady("unpublished_ready"),
    UnpublishedConfirmed("unpublished_confirmed"),
    PublishedVoting("published_voting"),
    UnpublishedVoting("unpublished_voting"),
    Unknown("unknown");


    companion object {
        /**
         * Built once from each constant's value; the strings are distinct, so associateBy drops no
         * constant.
         */
        private val valueMap: Map<String, PublicationStatus> = values().associateBy { it.value }

        fun fromValue(value: String?): PublicationStatus {
            // Null or unlisted strings, such as "draft", give Unknown, and so does the listed
            // string "unknown".
            return valueMap[value] ?: Unknown
        }
    }
}
