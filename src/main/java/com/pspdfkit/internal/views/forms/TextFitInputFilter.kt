package com.pspdfkit.internal.views.forms

import android.graphics.Rect
import android.text.DynamicLayout
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint

/** Input filter that filters out characters that do not fit the Text View.
 * We support two modes here either the text is in one line and has to fit the width of the Text View.
 * Or the text is spanning multiple lines, and has to fit the height of the Text View.
 *
 * @param textView: TextView
 */
class TextFitInputFilter(private val textView: AutoSizeTextView) :
    InputFilter {

    private val textBounds = Rect()

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        // Only the inserted slice is trimmed; the existing text in dest is never shortened.
        val text = source.subSequence(start, end)
        var input: CharSequence = text
        // Work on a copy so that changing textSize while measuring leaves the view's own paint
        // untouched.
        val paint = TextPaint()
        paint.set(textView.paint)

        if (textView.maxLines == 1) {
            val availableTextWidth = textView.width - textView.paddingRight - textView.paddingLeft
            while (input.isNotEmpty()) {

                // Measure the text as it would be after the edit, e.g. dest "abc", dstart 1, dend
                // 2, input "XY" gives "aXYc".
                val finalText = dest.replaceRange(dstart, dend, input).toString()
                paint.textSize = textView.computeTextSize(finalText.toString())

                paint.getTextBounds(finalText, 0, finalText.length, this.textBounds)

                // Text exactly as wide as the available width is also trimmed, so the result must
                // be strictly narrower.
                if (this.textBounds.width() >= availableTextWidth) {
                    input = input.dropLast(1)
                } else {
                    break
                }
            }
        } else {
            val availableTextHeight =
                textView.height - textView.paddingBottom - textView.paddingTop

            val finalText =
                SpannableStringBuilder(dest.replaceRange(dstart, dend, input))

            // With no layout yet, nothing is trimmed and the edit is accepted as is.
            textView.layout?.let { layout ->

                val tempLayout = DynamicLayout(
                    finalText,
                    paint,
                    layout.width,
                    layout.alignment,
                    layout.spacingMultiplier,
                    layout.spacingAdd,
                    false
                )

                while (input.isNotEmpty()) {
                    paint.textSize = textView.computeTextSize(finalText.toString())
                    // Text that still fits on a single line is accepted whatever its height.
                    if (tempLayout.lineCount == 1) {
                        break
                    }
                    if (tempLayout.height >= availableTextHeight) {
                        input = input.dropLast(1)
                        // Editing finalText in place lets the DynamicLayout built on it reflow
                        // before the next check.
                        finalText.replace(
                            0,
                            finalText.length,
                            dest.replaceRange(dstart, dend, input)
                        )
                    } else {
                        break
                    }
                }
            }
        }

        // If the input is the same as source return null, as no changes have been made.
        if (input == text) {
            // Returning null keeps the source as typed; returning an empty sequence rejects the
            // whole insertion.
            return null
        }
        return input
    }
}
