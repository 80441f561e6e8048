package app.text

import org.junit.Assert.assertEquals
import org.junit.Test

/** Mentioning a member while writing a comment: the text after "@" is what the member list completes. */
class MentionTokenizerTest {
    private val tokenizer = MentionTokenizer()

    @Test
    fun completesTheOpenMentionOnlyUntilItIsClosed() {
        val open = "Thanks @Al and"
        assertEquals(8, tokenizer.findTokenStart(open, 10))
        assertEquals(10, tokenizer.findTokenEnd(open, 8))

        val closed = "Thanks <m>@Alice</m> and"
        assertEquals(closed.length, tokenizer.findTokenStart(closed, closed.length))
    }
}
