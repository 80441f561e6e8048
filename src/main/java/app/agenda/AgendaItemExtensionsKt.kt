/*
 * Maps each agenda item type to resource ids for its title and its icon, and decides whether an
 * item still waits on the user's own vote. The AgendaItem overloads only delegate to the type
 * overloads.
 */
package app.agenda

fun AgendaItem.resTitle(): Int = type.resTitle()

// Resource id for each item type
fun AgendaItemType.resTitle(): Int = when (this) {
    // This when is an expression over the enum, so it must cover every constant: a new
    // AgendaItemType will not compile until it gets a title here and an icon below.
    AgendaItemType.Approval, AgendaItemType.Resolution -> 2131099807

    AgendaItemType.Information -> 2131099899

    AgendaItemType.Discussion -> 2131100413

    AgendaItemType.Workshop -> 2131100565

    AgendaItemType.Feedback, AgendaItemType.Preparedness -> 2131100636

    AgendaItemType.Unknown -> 2131099690

    AgendaItemType.Organizational, AgendaItemType.NoAccess -> 2131099880
}

fun AgendaItem.resIcon(): Int? = type.resIcon()

// Resource id for each item type, null where there is none
fun AgendaItemType.resIcon(): Int? = when (this) {
    AgendaItemType.Approval, AgendaItemType.Resolution -> 2131951691

    AgendaItemType.Information -> 2131952102

    AgendaItemType.Discussion -> 2131951874

    AgendaItemType.Workshop -> 2131953113

    AgendaItemType.Organizational -> 2131952372

    AgendaItemType.NoAccess -> 2131952292

    // These three types have no icon, so callers must handle null.
    AgendaItemType.Unknown, AgendaItemType.Feedback,
    AgendaItemType.Preparedness -> null
}

val AgendaItem.isVotePending: Boolean
    get() {
        // For example, allowedToVote and votingEnabledBefore both true with ownVote UNKNOWN gives
        // true, while votingEnabledDuring alone never makes it true.
        return allowedToVote && votingEnabledBefore && (
                ownVote == VoteDecision.LACK_OF_DECISION || ownVote == VoteDecision.UNKNOWN)
    }
