/*
 * Renders one comment row in a recycled list and sends every tap on it to a CommentsView handler.
 * bind copies a CommentData into the row binding: its flags become view states and listeners, the
 * body's mention markup becomes styled HTML, and each reaction becomes a button. The comment is
 * stored in the binding's view state and the thread id in a field. The comment menu, opened later
 * from the same flags, acts on these in onMenuItemClick. Tooltips, the reactors list and the
 * reaction picker are popups closed when the lifecycle pauses, and release clears the avatar and
 * thread id.
 */
package ch.velsator.boardroom.feature.comments

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.core.text.HtmlCompat
import ch.velsator.boardroom.R
import cybevel.ModelCreator
import cybevel.UserAvatarManager
import bindings.bindReactionButton
import ui.binding.BaseDetailBinding
import app.ui3.CircleTextDrawable
import org.threeten.bp.format.DateTimeFormatter
import app.ui.holders.CoroutineViewHolder
import app.comments.Comment
import app.comments.CommentReaction
import app.comments.CommentsUserMember
import app.agenda.Member
import reactions.ReactionButtons
import reactions.ReactionPopup
import reactions.ReactionPickerPopup
import app.schedulers.SchedulerProvider
import time.Clock
import time.durationBetween
import app.util.dismissListPopupOnPause
import app.util.dismissPopupOnPause
import app.util.formatHtml
import app.util.hideKeyboard
import app.util.startLoadingDots
import app.util.viewHolderContext
import app.viewmodel.HasLifecycle
import app.comments2.CommentsView

/**
 * The holder is itself the menu listener and is passed to each PopupMenu it opens.
 */
public class CommentViewHolder(layoutResId: Int, private val inflater: LayoutInflater, private val parent:
ViewGroup, private val clickHandler: CommentsView, private val formatter: DateTimeFormatter, private
val clock: Clock, avatarManagerFactory: ModelCreator, private val privateCommentDataProvider:
CommentEditorFactory, private val lifecycleOwner: HasLifecycle, private val dispatchersProvider:
SchedulerProvider) : CoroutineViewHolder(lifecycleOwner, dispatchersProvider, layoutResId, inflater, parent), PopupMenu.OnMenuItemClickListener {
    /**
     * Recasts the base binding on each access, so every row access assumes the inflated layout is
     * a BaseDetailBinding.
     */
    private val row get() = binding as BaseDetailBinding
    /**
     * Set on each bind and cleared on release; the monitor-changes menu entry reads it.
     */
    private var commentThreadId: String? = null
    /**
     * Created once per holder for the row's avatar view and rebound on every bind.
     */
    private val avatarManager: UserAvatarManager = avatarManagerFactory.create(row.avatar)
    override fun bindData(data: Any) {
        bind(data as CommentData)
    }

    fun bind(item: CommentData) {
        // True for an unfinished first comment seen by an editor. Because && binds tighter than
        // ||, the check below reads isOwn || (isPrivateOnSharedThread && !onAction).
        val isPrivateOnSharedThread: Boolean = !item.isDone && item.isFirst && item.isEditor
        commentThreadId = item.commentThreadId
        val comment: Comment = item.comment
        // onMenuItemClick reads this stored view state to get its ids, so it is set before any
        // menu can open.
        row.setViewState(comment)
        if (item.isOwn || isPrivateOnSharedThread && !item.onAction) {
            row.mCloseButton.setOnClickListener { v -> onCommentMenuClick(item, v) }
        } else {
            // Holders are recycled, so without this reset a row for someone else's comment would
            // keep the menu listener of an earlier own comment.
            row.mCloseButton.setOnClickListener(null)
        }
        row.setSelected(item.hasOwnMention)
        row.root.setOnClickListener { v -> onCommentClick(comment, v) }
        row.mActionButton.setOnClickListener { v -> onActionClick(comment, item, v) }
        // Shows the time elapsed between the comment date and the clock's now, in the injected
        // formatter's format.
        val readText: String = formatter.format(durationBetween(comment.date, clock.now()))
        row.mSecondaryText.text = readText
        avatarManager.bindItem(comment.member, comment.backupAuthorInitials)
        row.setVisible(item.isLast)
        row.setLoading(item.isDone)
        // Uses the same ownership rule as the menu listener but without the onAction condition.
        row.setEnabled(item.isOwn || isPrivateOnSharedThread)
        row.setBadgeCount(item.error)
        row.setChecked(item.onAction)
        val resources: Resources = viewHolderContext.resources
        row.setLabel(privateCommentDataProvider.buildTitle(resources, item.isPublic, item.participants))
        val action: Action? = item.action
        // Only a pending Delete or Resolve starts animated loading dots, each with its matching
        // text; with no action nothing is started here.
        if (action != null) {
            val thing: Int = when (action) {
                is Action.Delete -> R.string.DELETE_TOAST
                is Action.Resolve -> R.string.RESOLVE_TOAST
            }
            val title: TextView = row.action
            title.startLoadingDots(thing)
        }
        val body: String = item.comment.body
        // Mentions are wrapped before newlines become <br>, and parsing comes last so both inserts
        // are read as markup. For example, "Hi <m>Ann</m>\nok" becomes "Hi <span style=color:…>
        // <m>Ann</m></span><br>ok".
        val htmlBody: String = toHtmlLineBreaks(wrapMentions(body))
        val spannedText: Spanned = parseHtml(htmlBody)
        setSpannableText(spannedText, row.commentBody)
        val meetingDocumentThreadIndex: Int? = item.meetingDocumentThreadIndex
        // An index of 3 yields a circle drawable with the text "3"; a null index gives a null
        // icon.
        val icon: CircleTextDrawable? = meetingDocumentThreadIndex?.let { it.toString() }
                ?.let { CircleTextDrawable(it) }
        row.setIcon(icon)
        row.setExpanded(item.areReactionsEnabled)
        val button: ImageView = row.reactionButton
        button.setOnClickListener { v -> onReactionButtonClick(button, item, v) }
        button.setOnLongClickListener { v -> onReactionButtonLongClick(item, v) }
        // Tapping a reaction chip passes its text to showCommentRemoved. A long press looks the
        // reaction up by text and, if it is found, shows who reacted.
        renderReactions(item.reactions, { openReaction -> clickHandler.showCommentRemoved(item.comment.id, openReaction) }, { reactionPopupAnchor, reaction ->
            item.reactions.firstOrNull { it.text == reaction }
                    ?.let { buildReactorsText(it, item.ownMemberId) }
                    ?.let { reactorsText -> showPopup(reactionPopupAnchor, reactorsText) }
        })
    }

    public override fun release() {
        // Runs the base cleanup before dropping the avatar binding and the thread id.
        super.release()
        avatarManager.clear()
        commentThreadId = null
    }

    private fun renderReactions(
            reactions: List<CommentReaction>,
            onSelect: (String) -> Unit,
            onShowTooltip: (View, String) -> Unit,
    ) {
        // Old buttons are removed first because the layout is reused across binds; otherwise
        // reactions from earlier rows would pile up.
        row.mTagLayout.removeAllViews()
        // Each button gets the reaction text, its reactor count and whether the current member
        // reacted. The long-click lambda returns true so the press is consumed.
        reactions.forEach { reaction ->
            val reactionView: View = ReactionButtons.createReactionButton(inflater, reaction.text, reaction.reactionMembers
                    .size, reaction.isOwn, onReactionClickListener = onSelect, onReactionLongClickListener = { view, text -> onShowTooltip(view, text); true }
            )
            row.mTagLayout.addView(reactionView)
        }
    }

    /**
     * Builds one tooltip line: a plural string chosen by reactor count, filled through formatHtml
     * with the names text and the emoji. An own reaction with one reactor gives the you-only text.
     * An own reaction with several lists the other names plus the you-only text in the
     * all-to-string pattern. For others' reactions, one reactor gives that name. Several put every
     * name after the first in the list slot and the first as suffix: [Ann B, Carl D, Eve F] gives
     * "Carl D, Eve F" and "Ann B".
     */
    private fun buildReactorsText(
            reaction: CommentReaction,
            ownMemberId: String,
    ): CharSequence {
        val violaCount: Int = reaction.reactionMembers.size
        val resources: Resources = viewHolderContext.resources
        val countText: String = resources.getQuantityString(R.plurals.REACTION_TOOLTIP, violaCount)
        val reactorsText: String = if (reaction.isOwn) {
            if (hasSingleReactor(reaction)) {
                viewHolderContext.getString(R.string.REACTION_TOOLTIP_YOU_ONLY)
            } else {
                // Every entry with the own id is dropped, so repeated entries for the current
                // member go too.
                val otherMembers: List<CommentsUserMember> = withoutReactor(reaction, ownMemberId)
                val otherCount: String = joinNames(otherMembers)
                val reactorsSuffix: String = viewHolderContext.getString(R.string.REACTION_TOOLTIP_YOU_ONLY)
                viewHolderContext.getString(R.string.REACTION_TOOLTIP_ALL_TO_STRING, otherCount, reactorsSuffix)
            }
        } else {
            if (hasSingleReactor(reaction)) {
                joinNames(reaction.reactionMembers)
            } else {
                val otherCount: String = joinNames(reaction.reactionMembers.drop(1))
                val reactorsSuffix: String = reaction.reactionMembers.first()
                        .let { formatParticipant(it) }
                viewHolderContext.getString(R.string.REACTION_TOOLTIP_ALL_TO_STRING, otherCount, reactorsSuffix)
            }
        }
        return countText.formatHtml(reactorsText, reaction.text)
    }

    /**
     * Converts only "\n"; in a "\r\n" pair the "\r" stays.
     */
    private fun toHtmlLineBreaks(s: String): String = s.replace("\n", "<br>", false)

    private fun setSpannableText(text: CharSequence, textView: TextView) {
        // Asks for a spannable buffer so the spans from the HTML parse stay on the text.
        textView.setText(text, TextView.BufferType.SPANNABLE)
    }

    private fun showReactorsPopup(ownMemberId: String, anchor: View, reactions: List<CommentReaction>) {
        // Joins one line per reaction with "\n" into a SpannableStringBuilder, which keeps each
        // line's formatting. Two reactions give two lines in a single popup.
        reactions.joinTo(SpannableStringBuilder(), "\n") { reaction -> buildReactorsText(reaction, ownMemberId) }
                .let { reactorsText -> showPopup(anchor, reactorsText) }
    }

    private fun showPopup(anchor: View, reactorsText: CharSequence) {
        // Tying the popup to the lifecycle closes it on pause; it opens below the anchor.
        ReactionPopup.create(inflater, reactorsText).dismissPopupOnPause(lifecycle)
                .showAsDropDown(anchor)
    }

    private fun showCommentMenu(anchor: View, isDone: Boolean, isOwn: Boolean, isFirst: Boolean, isEditor: Boolean) {
        // The menu is themed by wrapping the anchor's context with the comment popup style.
        val popup = PopupMenu(ContextThemeWrapper(anchor.context, R.style.CommentMenuPopup), anchor)
        popup.menuInflater
                .inflate(R.menu.menu_comment, popup.menu)
        // Entries are hidden after inflation, using the same flags bind used for the row.
        updateMenuVisibility(isDone, isFirst, isEditor, isOwn, popup.menu)
        (popup.menu as? MenuBuilder)?.setOptionalIconsVisible(true)
        // Chosen entries come back to this holder's onMenuItemClick.
        popup.setOnMenuItemClickListener(this)
        popup.dismissListPopupOnPause(lifecycle)
                .show()
    }

    // Shows the description of a supported reaction emoji.
    private fun showReactionTooltip(anchor: View, emoji: String) {
        // Any emoji not listed maps to null, and no tooltip appears.
        val stringRes: Int? = when (emoji) {
            "\uD83D\uDC4D" -> R.string.REACTION_TOOLTIP_THUMBS_UP
            "\uD83D\uDC4E" -> R.string.REACTION_TOOLTIP_THUMBS_DOWN
            "❤\uFE0F" -> R.string.REACTION_TOOLTIP_HEART
            "\uD83D\uDE4F" -> R.string.REACTION_TOOLTIP_FOLDED_HANDS
            "✅" -> R.string.REACTION_TOOLTIP_THUMBS_UP_2
            "❓" -> R.string.REACTION_TOOLTIP_QUESTION_MARK
            else -> null
        }
        stringRes?.let { viewHolderContext.getString(it) }
                ?.let { text -> showPopup(anchor, text) }
    }

    private fun showReactionPicker(
            allowedSet: List<String>,
            onDismiss: PopupWindow.OnDismissListener,
            onSelect: (String) -> Unit,
            onShowTooltip: (View, String) -> Unit,
    ) {
        // The picker is sized from the parent list's measured width and placed at the reaction
        // button inside that parent.
        val reactionPicker: ReactionPickerPopup = ReactionPickerPopup.create(inflater, viewHolderContext, parent
                .measuredWidth, allowedSet, onDismiss, onSelect, onShowTooltip
        )
        reactionPicker.showAtAnchor(row.reactionButton, parent)
                .dismissPopupOnPause(lifecycle)
    }

    /**
     * The CSS colors option lets the inline color style added by wrapMentions take effect.
     */
    private fun parseHtml(s: String): Spanned = HtmlCompat.fromHtml(s, HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS)

    // Wraps mention tags in a colored span.
    private fun wrapMentions(body: String): String {
        // Every "<m" gets the span prefixed, with a space before the tag. Each "</m>" is then
        // followed by a closing span.
        val openTag: String = body.replace("<m", "<span style=color:#5E37D2> <m", false)
        val closeTag: String = openTag.replace("</m>", "</m></span>", false)
        return closeTag
    }

    /**
     * Per-row input to bind. Flags such as isOwn, isFirst, isEditor, isDone and onAction decide
     * which menus, listeners and states the row gets.
     */
    public data class CommentData(
            public val comment: Comment,
            public val isFirst: Boolean,
            public val isLast: Boolean,
            public val isDone: Boolean,
            public val isOwn: Boolean,
            public val hasOwnMention: Boolean,
            public val error: Int?,
            public val onAction: Boolean,
            public val action: Action?,
            public val commentThreadId: String,
            public val isEditor: Boolean,
            public val isPublic: Boolean,
            public val participants: Set<Member>,
            public val meetingDocumentThreadIndex: Int?,
            public val areReactionsEnabled: Boolean,
            public val ownMemberId: String,
            public val supportedReactions: List<String>,
            public val reactions: List<CommentReaction>,
    )

    /**
     * Reads the comment from the binding's view state and the thread id from the field, both set
     * by the latest bind. Ids not handled here return false, so the event is not consumed.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_show_changes -> {
                val viewState: Comment? = row.viewState
                viewState?.id?.let { clickHandler.showLoading(it) }
            }
            R.id.action_delete -> {
                val viewState: Comment? = row.viewState
                if (viewState != null) {
                    clickHandler.showThreadUpdated(viewState.meetingId, viewState.agendaItemId, viewState.id)
                }
            }
            R.id.action_monitor_changes -> {
                // After release the id is null, and nothing is called.
                commentThreadId?.let { clickHandler.showThreadRemoved(it) }
            }
            else -> return false
        }
        return true
    }

    private fun onCommentMenuClick(item: CommentData, view: View) {
        showCommentMenu(view, item.isDone, item.isOwn, item.isFirst, item.isEditor)
    }

    private fun onCommentClick(comment: Comment, v: View) {
        clickHandler.setAcknowledged(comment.id, comment.isRead)
    }

    private fun onActionClick(comment: Comment, item: CommentData, v: View) {
        clickHandler.showCommentAdded(comment.meetingId, comment.agendaItemId, comment.id, item
                .commentThreadId)
    }

    /**
     * The button is tinted indigo300 while the picker is open and set back to neutral0 when the
     * picker is dismissed. Choosing a reaction there goes to showCommentRemoved, the same as
     * tapping an existing chip.
     */
    private fun onReactionButtonClick(button: ImageView, item: CommentData, v: View) {
        button.context.hideKeyboard(v)
        bindReactionButton(row.reactionButton, button.context.getColor(R.color.indigo300))
        showReactionPicker(item.supportedReactions, {
            bindReactionButton(row.reactionButton, button.context.getColor(R.color.neutral0))
        }, { openReaction -> clickHandler.showCommentRemoved(item.comment.id, openReaction) },
                { reactionPopupAnchor, reaction -> showReactionTooltip(reactionPopupAnchor, reaction) })
    }

    /**
     * Returns false when there are no reactions, so the long press is left unconsumed.
     */
    private fun onReactionButtonLongClick(item: CommentData, v: View): Boolean {
        if (item.reactions.isNotEmpty()) {
            showReactorsPopup(item.ownMemberId, v, item.reactions)
            return true
        }
        return false
    }

    private companion object {
        private fun withoutReactor(reaction: CommentReaction, ownMemberId: String): List<CommentsUserMember> {
            return reaction.reactionMembers.filter { member -> member.memberId != ownMemberId }
        }

        private fun formatParticipant(member: CommentsUserMember): String {
            return "${member.userFirstName} ${member.userLastName}"
        }

        /**
         * Matches exactly one member; an empty list does not count as single.
         */
        private fun hasSingleReactor(reaction: CommentReaction): Boolean {
            return reaction.reactionMembers.size == 1
        }

        private fun joinNames(reactionMembers: List<CommentsUserMember>): String {
            // Uses joinToString's default ", " separator, for example "Carl D, Eve F".
            return reactionMembers.joinToString { formatParticipant(it) }
        }

        // Hides the menu entries that do not apply to the comment's state.
        private fun updateMenuVisibility(isDone: Boolean, isFirst: Boolean, isEditor: Boolean, isOwn: Boolean, menu: Menu) {
            // An owner of an unfinished first comment sees every entry. An editor who is not the
            // owner loses delete and show-changes. Any other case (done, not first, or neither
            // editor nor owner) hides monitor-changes instead. For example, an own comment that is
            // not first hides monitor-changes and keeps the rest.
            if (!isDone && isFirst && (isEditor || isOwn)) {
                if (!isOwn) {
                    menu.findItem(R.id.action_delete)
                            .isVisible = false
                    menu.findItem(R.id.action_show_changes)
                            .isVisible = false
                }
            } else {
                menu.findItem(R.id.action_monitor_changes)
                        .isVisible = false
            }
        }
    }
}
