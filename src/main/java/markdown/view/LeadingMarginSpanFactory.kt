/*
 * Builds one ThemedLeadingMarginSpan per list item from the Markwon theme and the item's bullet
 * nesting level, which must already be set in the render props.
 */
package markdown.view

import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.RenderProps
import io.noties.markwon.SpanFactory
import io.noties.markwon.core.CoreProps

class LeadingMarginSpanFactory : SpanFactory {
  override fun getSpans(configuration: MarkwonConfiguration, props: RenderProps): ThemedLeadingMarginSpan {
    val theme = configuration.theme()
    val level = CoreProps.BULLET_LIST_ITEM_LEVEL.require(props).toInt()
    return ThemedLeadingMarginSpan(theme, level)
  }
}
