/*
 * A bullet list item span whose drawLeadingMargin never calls the parent's drawing, so
 * BulletListItemSpan paints no bullet; the margin width is still inherited, set from the theme and
 * nesting level.
 */
package markdown.view

import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.core.spans.BulletListItemSpan

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout

import app.keys.exhaustive

/**
 * Custom version of [BulletListItemSpan] that replaces the default leading margin drawing.
 */
class ThemedLeadingMarginSpan(theme: MarkwonTheme, spanLevel: Int) : BulletListItemSpan(theme, spanLevel) {

  override fun drawLeadingMargin(
    canvas: Canvas,
    paint: Paint,
    x: Int,
    dir: Int,
    top: Int,
    baseline: Int,
    bottom: Int,
    text: CharSequence,
    start: Int,
    end: Int,
    first: Boolean,
    layout: Layout
  ) {
    exhaustive()
  }
}
