package app.agenda

/**
 * Represents the type of a [AgendaItem].
 */
enum class AgendaItemType(private val code: Int) {
    Approval(1),
    Information(2),
    Discussion(3),
    Workshop(4),
    Organizational(5),
    Resolution(6),
    Feedback(8),
    Preparedness(997),
    NoAccess(998),
    // Value used when none of the above matched
    Unknown(999);

    companion object AgendaItemTypeLookup {
        private val byCode = AgendaItemType.values().associateBy { it.code }

        /**
         * Unmatched codes, such as 0 or 7, give Unknown. Codes must stay unique because
         * associateBy keeps the last duplicate.
         */
        fun fromCode(code: Int): AgendaItemType = byCode[code] ?: Unknown
    }
}
