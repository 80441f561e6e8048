package ch.velsator.boardroom.feature.comments.views.usermention

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Html
import android.text.Selection
import android.text.SpanWatcher
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.QwertyKeyListener
import android.util.AttributeSet
import android.widget.MultiAutoCompleteTextView

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView
import androidx.core.content.ContextCompat

import app.agenda.Member
import ch.velsator.boardroom.R
import app.text.EmptyReplacementSpan
import app.text.MentionColorSpan

import java.util.regex.Pattern

/**
 * A [MultiAutoCompleteTextView] with user mentions support.
 * Notifies about the visibility of mentions with [areMentionsVisibleListener].
 */
class UserAutoCompleteTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatMultiAutoCompleteTextView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Group 1 is the mention name. The id must be exactly 36 hex digits or hyphens. The lazy
         * quantifiers keep two mentions on one line as separate matches.
         */
        private val MENTION_PATTERN = Pattern.compile("<m .*?id=\"[0-9a-fA-F-]{36}\".*?>(.*?)</m>")
    }

    data class Mention(
            val text: String,
            // An index of '@' symbol in [text]
            val nameIndexStart: Int,
            // An index right after the ending symbol of the mention name
            val nameIndexEnd: Int
    )

    var areMentionsVisibleListener: ((Boolean) -> Unit)? = null

    private lateinit var tokenizer: MultiAutoCompleteTextView.Tokenizer
    private var mentionsShown = false
    private var clipListener: ClipboardManager.OnPrimaryClipChangedListener? = null
    private val mentionColor = ContextCompat.getColor(context, R.color.mention)
    private val closingTag: String = "</m>"

    init {
        setOnDismissListener {
            mentionsShown = false
            areMentionsVisibleListener?.invoke(false)
        }
    }

    private fun buildMention(mentionId: String, mentionName: String): Mention {
        val openingTag = mentionTag(mentionId)
        val name = ensureAtPrefix(mentionName)
        return Mention(
                text = "$openingTag$name$closingTag",
                nameIndexStart = openingTag.length,
                nameIndexEnd = openingTag.length + name.length
        )
    }

    // The '@' symbol will be added in the process of creating a mention if it's not already present
    private fun ensureAtPrefix(name: String): String {
        // Looks for a leading '@', so "a@b" comes back as "@a@b".
        return if (!name.startsWith("@")) "@$name" else name
    }

    private fun mentionTag(id: String) = "<m id=\"$id\">"

    private fun createClipListener(clipboardManager: ClipboardManager) {
        // Set when the listener rewrote the clip itself, so that the change it caused is skipped
        var wasEdited = false
        clipListener = ClipboardManager.OnPrimaryClipChangedListener {
            if (wasEdited) {
                wasEdited = false
                return@OnPrimaryClipChangedListener
            }

            // Prefers HTML so the mention tags are still present. A missing clip becomes the
            // string "null", which the pattern never matches.
            var clipboardContent = clipboardManager.primaryClip?.getItemAt(0)?.run {
                htmlText ?: text
            }.toString()
            if (MENTION_PATTERN.matcher(clipboardContent).find()) {
                wasEdited = true
                // Replaces the copied HTML with its visible text, so tags and ids never reach the
                // clipboard.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("example", htmlToText(clipboardContent)))
            }
        }
    }

    private fun htmlToText(html: String): String {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString()
    }

    /**
     * Builds a mention color span using the [mentionColor]
     */
    private fun buildMentionSpan(mention: Mention): SpannableString {
        val spannable = SpannableString(mention.text)

        // Span over the opening tag
        spannable.setSpan(EmptyReplacementSpan(), 0, mention.nameIndexStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // All spans are exclusive at both ends, so text typed at a mention's edge stays outside
        // it.
        spannable.setSpan(MentionColorSpan(mentionColor), mention.nameIndexStart, mention.nameIndexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Span over the closing tag
        spannable.setSpan(EmptyReplacementSpan(), mention.nameIndexEnd, mention.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Keeps the cursor out of the mention and removes it as a whole
        spannable.setSpan(MentionSpanWatcher(), 0, mention.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannable
    }

    /**
     * Only a Member becomes a mention span. Other items use the default conversion.
     */
    public override fun convertSelectionToString(selectedItem: Any?): CharSequence {
        return if (selectedItem is Member) {
            buildMentionSpan(buildMention(selectedItem.memberId, selectedItem.name))
        } else {
            super.convertSelectionToString(selectedItem)
        }
    }

    /**
     * Filtering starts only when the token directly follows '@' and is at least threshold long.
     * With no tokenizer set, this always returns false.
     */
    override fun enoughToFilter(): Boolean {
        val text = getText()
        val end = selectionEnd
        if (end <= 0) {
            return false
        }

        if (::tokenizer.isInitialized) {
            tokenizer.findTokenStart(text, end)
                    .takeIf { end - it >= threshold && it > 0 && text[it - 1] == '@' }
                    ?.let { return true }
        }

        return false
    }

    /**
     * Output is plain text except the mention spans added here. Any spans on the input are dropped
     * by toString.
     */
    fun highlightMentions(text: CharSequence): SpannableStringBuilder {
        val matcher = MENTION_PATTERN.matcher(text)
        val spannable = SpannableStringBuilder()
        var previousIndex = 0
        while (matcher.find()) {
            val indexOfFullMention = matcher.start(0)
            val fullMentionText = text.subSequence(indexOfFullMention, matcher.end(0)).toString()

            val nameIndexStart = matcher.start(1)
            val nameIndexEnd = matcher.end(1)

            // We want to replace the old mention name with a new mention name that has the '@' prefix.
            // We build this new mention name with proper size and index positions of each part.
            var fullNameEndIndex = nameIndexEnd
            val mentionName = text.subSequence(nameIndexStart, fullNameEndIndex).toString()
            val fullMentionWithCorrectAtPrefix = if (!mentionName.startsWith("@")) {
                // The '@' added below makes the name one character longer, so its end moves by
                // one.
                fullNameEndIndex++
                ensureAtPrefix(mentionName).let {
                    StringBuilder(fullMentionText)
                            .replace(nameIndexStart - indexOfFullMention, nameIndexEnd - indexOfFullMention, it)
                            .toString()
                }
            } else {
                fullMentionText
            }
            // Offsets are relative to the mention. A mention at 10 with a 45-character opening tag
            // and name "Ann" at 55..58 gets 45..49 once '@' is added.
            val mention = Mention(
                    text = fullMentionWithCorrectAtPrefix,
                    nameIndexStart = nameIndexStart - indexOfFullMention,
                    nameIndexEnd = fullNameEndIndex - indexOfFullMention
            )

            // Ensure the text up to the mention remains unaltered, then append the mention span
            spannable.append(text.subSequence(previousIndex, indexOfFullMention).toString())
                    .append(buildMentionSpan(mention))

            // Update the start index for any subsequent text
            previousIndex = matcher.end()
        }

        // Append any text that follows the last mention
        return spannable.append(text.subSequence(previousIndex, text.length).toString())
    }

    // Shows the mention dropdown, reapplying the members list if the adapter is empty
    fun showMentionDropdown() {
        // The adapter must be a ChipUserAdapter, or the cast throws.
        if (adapter.isEmpty) {
            (adapter as ChipUserAdapter).reapplyMembers()
        }
        mentionsShown = true
        areMentionsVisibleListener?.invoke(true)
        showDropDown()
    }

    /**
     * Clipboard listener that transforms copied mentions into simple text.
     */
    fun addClipListener(clipboardManager: ClipboardManager) {
        // The same instance is reused, so removeClipListener can unregister exactly what was
        // added.
        if (clipListener == null) {
            createClipListener(clipboardManager)
        }

        clipboardManager.addPrimaryClipChangedListener(clipListener)
    }

    // Called when filtering has finished
    override fun onFilterComplete(count: Int) {
        super.onFilterComplete(count)
        // A zero count does not report false. Hiding is reported only by the dismiss listener.
        if (count > 0) {
            areMentionsVisibleListener?.invoke(true)
        }
    }

    fun removeClipListener(clipboardManager: ClipboardManager) {
        clipListener?.let {
            clipboardManager.removePrimaryClipChangedListener(it)
        }
    }

    // Replaces the typed token, including its '@' prefix, with the selected mention
    public override fun replaceText(text: CharSequence) {
        clearComposingText()
        val end = selectionEnd
        // Needs setTokenizer to have been called first, because the token path uses tokenizer
        // unchecked.
        val start: Int = if (mentionsShown && (adapter as ChipUserAdapter).areAllMembersShown()) {
            // 'end' is the cursor position. If all members are shown nothing is replaced
            // and the mention is inserted at 'end'
            end
        } else {
            // 'start' is the index of the first character of the token
            tokenizer.findTokenStart(getText(), end).let {
                // We want to start replacing from 'start - 1' to replace the '@' prefix with the full
                // mention. 'start' should be greater than 0. We return 0 as default in case it's not.
                if (it > 0) {
                    // Steps back one character so the '@' is replaced along with the token.
                    if (getText()[it - 1] == '@') it - 1 else it
                } else {
                    0
                }
            }
        }
        val editable = getText()
        val prefix = TextUtils.substring(editable, start, end)
        // Marks the range so the key listener can revert this replacement.
        QwertyKeyListener.markAsReplaced(editable, start, end, prefix)
        val terminated = tokenizer.terminateToken(text)
        editable.replace(start, end, terminated)
        // The space goes right after the inserted mention, not at the end of the whole text.
        editable.insert(start + terminated.length, " ")

        (adapter as ChipUserAdapter).reapplyMembers()
    }

    fun setOnMemberClickListener(listener: (Member) -> Unit) {
        // Clicks on views without a ChipUserAdapter holder or bound model are ignored.
        setOnItemClickListener { _, view, _, _ ->
            listener((view.tag as? ChipUserAdapter.ViewHolder)?.binding?.model ?: return@setOnItemClickListener)
        }
    }

    /**
     * A reference is kept because enoughToFilter and replaceText call the tokenizer directly.
     */
    override fun setTokenizer(t: MultiAutoCompleteTextView.Tokenizer) {
        tokenizer = t
        super.setTokenizer(t)
    }

    inner class MentionSpanWatcher : SpanWatcher {
        override fun onSpanAdded(text: Spannable?, what: Any?, start: Int, end: Int) {
        }

        override fun onSpanRemoved(text: Spannable?, what: Any?, start: Int, end: Int) {
        }

        override fun onSpanChanged(text: Spannable, what: Any?, ostart: Int, oend: Int, nstart: Int, nend: Int) {
            if (what == Selection.SELECTION_START || what == Selection.SELECTION_END) {
                // A selection landing inside the mention or on its edges is moved to an edge. An
                // unmoved selection is left alone.
                if (isRangeInsideSpan(ostart, nstart)) {
                    // Moving forward from the start jumps past the mention, and moving back from
                    // the end jumps before it. Otherwise the cursor goes to the nearer edge.
                    if (isAtSpanStart(ostart, nstart)) {
                        moveCursorToSpanEnd()
                    } else if (isAtSpanEnd(ostart, nstart) || isCloserToStart(nstart)) {
                        moveCursorToSpanStart()
                    } else {
                        moveCursorToSpanEnd()
                    }
                }
            } else if (what == this) {
                // The mention's start moved while its end, with the cursor on it, stayed fixed.
                // The rest of the mention is then deleted whole.
                if (selectionEnd == oend && oend == nend) {
                    getText().replace(nstart, nend, "")
                }
            }
        }

        /**
         * A tie counts as closer to the end.
         */
        private fun isCloserToStart(index: Int) = index - getText().getSpanStart(this) < getText().getSpanEnd(this) - index

        private fun moveCursorToSpanStart() {
            val spanStart = getText().getSpanStart(this)
            setSelection(spanStart, spanStart)
        }

        private fun moveCursorToSpanEnd() {
            val spanEnd = getText().getSpanEnd(this)
            setSelection(spanEnd, spanEnd)
        }

        private fun isRangeInsideSpan(start: Int, end: Int): Boolean {
            return start != end && (getText().getSpanStart(this) <= end && end <= getText().getSpanEnd(this))
        }

        private fun isAtSpanStart(index: Int, other: Int): Boolean = index == getText().getSpanStart(this) && other > index

        private fun isAtSpanEnd(index: Int, other: Int): Boolean = index == getText().getSpanEnd(this) && other < index
    }
}
