/*
 * Extends Markwon's core plugin with app styling: 4 dp block margins, a 1 dp thematic break in the
 * current theme color, themed list-item spans, and soft line breaks turned into new lines.
 */
package markdown.view

import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.core.CorePlugin
import io.noties.markwon.core.MarkwonTheme

import org.commonmark.node.ListItem
import org.commonmark.node.SoftLineBreak

import android.content.Context

import app.theme.ModelImpl

import app.util.dpToPx

import androidx.compose.ui.graphics.toArgb

class MarkdownPlugin private constructor(context: Context) : CorePlugin() {
  private val thickness: Int = dpToPx(1, context)
  private val padding: Int = dpToPx(4, context)

  companion object {
    fun create(context: Context): MarkdownPlugin {
      return MarkdownPlugin(context)
    }
  }

  override fun configureTheme(builder: MarkwonTheme.Builder) {
    builder
      .blockMargin(padding)
      .thematicBreakColor(ModelImpl.current().color.toArgb())
      .thematicBreakHeight(thickness)
  }

  override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
    // Calling super first keeps the core span factories, and the ListItem factory set next
    // replaces the core one for list items.
    super.configureSpansFactory(builder)
    builder.setFactory(ListItem::class.java, LeadingMarginSpanFactory())
  }

  override fun configureVisitor(builder: MarkwonVisitor.Builder) {
    // Registered after super so this SoftLineBreak visitor replaces the core one.
    super.configureVisitor(builder)
    builder.on(SoftLineBreak::class.java, BreakVisitor)
  }

  private object BreakVisitor : MarkwonVisitor.NodeVisitor<SoftLineBreak> {
    override fun visit(visitor: MarkwonVisitor, v: SoftLineBreak) {
      visitor.ensureNewLine()
    }
  }

}
