package markdown.view

import Ig.e_2

import android.content.Context

import app.util.applyIf

import com.bumptech.glide.l_2

/**
 * The plugin built from requestManager is added only when one is given.
 */
fun buildMarkwon(context: Context, requestManager: l_2?): e_2 {
  return e_2.a(context)
    .a(MarkdownPlugin.create(context))
    .a(Mg.a_2.l())
    .a(Qg.a_2.n())
    .applyIf(requestManager != null) { a(Pg.a_2.m(requestManager!!)) }
    .build()
}
