package markdown.view

import Lg.f_2

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout

import app.keys.exhaustive

/**
 * Custom version of [f_2] that replaces the default leading margin drawing.
 */
class ThemedLeadingMarginSpan(theme: Jg.c_2, spanLevel: Int) : f_2(theme, spanLevel) {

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
    // Skips super, so nothing the base class would draw in the margin is drawn.
    exhaustive
  }
}
