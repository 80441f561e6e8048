package markdown.view

import Ig.g_2
import Ig.r_2
import Ig.t_2

class LeadingMarginSpanFactory : t_2 {
  override fun a(configuration: g_2, props: r_2): ThemedLeadingMarginSpan {
    val theme = configuration.g()
    // The level read from props is converted with toInt before building the span.
    val level = Jg.b_2.d.d(props).toInt()
    return ThemedLeadingMarginSpan(theme, level)
  }
}
