/*
 * Tokenizer for mention autocompletion: a token starts just after the last '@' before the cursor,
 * unless a '</m>' comes later, and ends at the next whitespace.
 */
package app.text

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.widget.MultiAutoCompleteTextView

class MentionTokenizer : MultiAutoCompleteTextView.Tokenizer {

    /**
     * Returns the index of the first whitespace at or after cursor, or the text length if none.
     */
    override fun findTokenEnd(text: CharSequence, cursor: Int): Int {
        var i = cursor
        val len = text.length
        while (i < len) {
            if (text[i].isWhitespace()) {
                return i
            }
            i++
        }
        return len
    }

    override fun findTokenStart(text: CharSequence, cursor: Int): Int {
        val mentionTag = text.lastIndexOf("@", cursor)
        val closeTag = text.lastIndexOf("</m>", cursor)
        // For "hi @jo" with cursor 6 the '@' is at 3 and there is no '</m>', so the token starts
        // at 4; with no open '@' the cursor itself is returned.
        return if (mentionTag > closeTag) mentionTag + 1 else cursor
    }

    override fun terminateToken(text: CharSequence): CharSequence {
        var i = text.length
        while (i > 0 && text[i - 1].isWhitespace()) {
            i--
        }
        if (i > 0 && text[i - 1].isWhitespace()) {
            return text
        } else {
            return if (text is Spanned) {
                val sp = SpannableString(text)
                TextUtils.copySpansFrom(
                    text,
                    0,
                    text.length,
                    Any::class.java,
                    sp,
                    0
                )
                sp
            } else {
                text
            }
        }
    }
}
