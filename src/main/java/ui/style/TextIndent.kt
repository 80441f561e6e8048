/*
 * Holds two text indents, one for the first line and one for the lines after it, both zero by
 * default. Equality and hashing use only those two values.
 */
package ui.style

import ui.density.TextUnit
import ui.density.textUnitOf

class TextIndent constructor(val firstLine: TextUnit = 0.textUnitOf(), val restLine: TextUnit = 0.textUnitOf()) {

    companion object {
        /**
         * A single shared default instance, which zero returns on every read.
         */
        private val ZERO = TextIndent()
        public val zero: TextIndent
            get() = ZERO
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextIndent) return false

        if (firstLine != other.firstLine) return false
        if (restLine != other.restLine) return false

        return true
    }
    override fun hashCode(): Int {
        var result = firstLine.hashCode()
        result = 31 * result + restLine.hashCode()
        return result
    }
    override fun toString(): String {
        return "TextIndent(firstLine=$firstLine, restLine=$restLine)"
    }
}
