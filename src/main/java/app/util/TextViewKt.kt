/*
 * TextView helpers for clearing text, turning given substrings into clickable links, and a loading
 * animation that adds up to three dots after a string resource every 300 ms while the view is
 * visible.
 */
package app.util

import android.annotation.SuppressLint
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import kotlin.math.roundToInt

fun TextView.clearText() {
	text = ""
}

fun TextView.setClickableLinks(vararg links: Pair<String, View.OnClickListener>) {
	val spannableString = SpannableString(text)
	for (link in links) {
		val clickableSpan: ClickableSpan = object : ClickableSpan() {
			override fun onClick(widget: View) {
				// Moves the selection to the start so the tapped span is no longer selected.
				Selection.setSelection((widget as TextView).text as Spannable, 0)
				widget.invalidate()
				link.second.onClick(widget)
			}

			override fun updateDrawState(ds: TextPaint) {
				ds.color = ds.linkColor
				ds.isUnderlineText = false
			}
		}
		// Only the first exact match of each link text gets a span.
		val startIndexOfLink = text.toString().indexOf(link.first, 0, ignoreCase = false)
		spannableString.setSpan(
			clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
			Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
		)
	}
	movementMethod = LinkMovementMethod.getInstance()
	setText(spannableString, TextView.BufferType.SPANNABLE)
}

@SuppressLint("SetTextI18n")
fun TextView.startLoadingDots(@StringRes textId: Int) {
	val dotsWidth = paint.measureText("...").roundToInt()
	val stringToAnimate = resources.getText(textId)
	// Width is fixed to the text plus three dots so the view does not resize as the dots change.
	setWidth(paint.measureText(stringToAnimate as String).roundToInt() + dotsWidth)
	gravity = Gravity.LEFT
	text = stringToAnimate

	val runnable: Runnable = object : Runnable {
		private var dots = 0
		override fun run() {
			if (visibility != View.VISIBLE) return
			dots++
			val text = stringToAnimate + when (dots) {
				1 -> "."
				2 -> ".."
				3 -> "..."
				else -> {
					// The fourth tick shows the bare text and restarts the count, giving a cycle
					// of four frames.
					dots = 0; ""
				}
			}
			setText(text)
			if (visibility == View.VISIBLE) postDelayed(this, 300)
		}
	}
	postDelayed(runnable, 300)
}
