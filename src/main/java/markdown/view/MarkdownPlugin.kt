package markdown.view

import Ig.j_2
import Ig.l_2

import al.v_2

import android.content.Context

import app.theme.ModelImpl

import app.util.dpToPx

import e0.C_2

class MarkdownPlugin private constructor(context: Context) : Jg.a_2() {
  /**
   * Converted to pixels once at construction, so a density change needs a new plugin.
   */
  private val thickness: Int = dpToPx(1, context)
  private val padding: Int = dpToPx(4, context)

  companion object {
    fun create(context: Context): MarkdownPlugin {
      return MarkdownPlugin(context)
    }
  }

  /**
   * The colour is read from the current theme each time this runs.
   */
  override fun e(builder: Jg.c_2.a_2) {
    builder
      .B(padding)
      .E(C_2.k(ModelImpl.current().color))
      .F(thickness)
  }

  override fun f(builder: j_2.a_2) {
    super.f(builder)
    builder.a(al.j_2::class.java, LeadingMarginSpanFactory())
  }

  override fun j(builder: l_2.b_2) {
    super.j(builder)
    builder.a(v_2::class.java, BreakVisitor)
  }

  private object BreakVisitor : l_2.c_2<v_2> {
    override fun a(visitor: l_2, v: v_2) {
      visitor.z()
    }
  }

}
