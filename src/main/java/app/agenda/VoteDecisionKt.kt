/*
 * Maps each vote decision to Android color and string resources for display, and adds a decided
 * check and conversion of the code to text.
 */
package app.agenda

import ch.velsator.boardroom.R
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

@ColorRes
fun VoteDecision.getColorRes(): Int = when (this) {
    // Only YES and NO get the requested color; ABSTAIN, ORAL_DISCUSSION, UNKNOWN and
    // LACK_OF_DECISION use the button text color.
    VoteDecision.NO,
    VoteDecision.YES -> R.color.requested
    else -> R.color.button_text
}

@StringRes
fun VoteDecision.getTitleRes(): Int = when (this) {
    // Header titles exist only for NO and YES; every other decision shows the undecided text.
    VoteDecision.NO -> R.string.agenda_vote_option_name_header_against
    VoteDecision.YES -> R.string.agenda_vote_option_name_header_for
    else -> R.string.agenda_vote_option_status_vote_undecided
}

@StringRes
fun VoteDecision.getStatusTextRes(): Int = when (this) {
    VoteDecision.NO -> R.string.agenda_vote_option_status_vote_against
    VoteDecision.YES -> R.string.agenda_vote_option_status_vote_for
    VoteDecision.ABSTAIN -> R.string.agenda_vote_option_status_vote_abstained
    VoteDecision.ORAL_DISCUSSION -> R.string.agenda_vote_option_status_vote_oral_discussion
    else -> R.string.agenda_vote_option_status_vote_undecided
}

/**
 * Returns the same resource as getStatusTextRes for every decision.
 */
@StringRes
fun VoteDecision.getStatusLabelRes(): Int = when (this) {
    VoteDecision.NO -> R.string.agenda_vote_option_status_vote_against
    VoteDecision.YES -> R.string.agenda_vote_option_status_vote_for
    VoteDecision.ABSTAIN -> R.string.agenda_vote_option_status_vote_abstained
    VoteDecision.ORAL_DISCUSSION -> R.string.agenda_vote_option_status_vote_oral_discussion
    else -> R.string.agenda_vote_option_status_vote_undecided
}


/**
 * Depends on declaration order: ordinals above LACK_OF_DECISION's 1 are NO, YES, ABSTAIN and
 * ORAL_DISCUSSION, so reordering the constants changes which count as decided.
 */
val VoteDecision.isDecided: Boolean
    get() = ordinal > VoteDecision.LACK_OF_DECISION.ordinal

/** isDecided in call form, as the voting rows' factory asks it. */
@JvmName("decided")
fun isDecided(decision: VoteDecision): Boolean = decision.isDecided

/**
 * Gives the integer code as text; for example, YES becomes "2" and UNKNOWN becomes "-1".
 */
fun VoteDecision.toValueString(): String = getValue().toString()
