/*
 * Builds a Markwon renderer with the app's core plugin, strikethrough and link detection; Glide
 * image loading is added only when a RequestManager is given, so a null one leaves images
 * unloaded.
 */
package markdown.view

import io.noties.markwon.Markwon
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import io.noties.markwon.image.glide.GlideImagesPlugin
import io.noties.markwon.linkify.LinkifyPlugin

import android.content.Context

import app.util.applyIf

import com.bumptech.glide.RequestManager

object MarkwonBuilder {
fun buildMarkwon(context: Context, requestManager: RequestManager?): Markwon {
  return Markwon.builder(context)
    .usePlugin(MarkdownPlugin.create(context))
    .usePlugin(StrikethroughPlugin.create())
    .usePlugin(LinkifyPlugin.create())
    .applyIf(requestManager != null) { usePlugin(GlideImagesPlugin.create(requestManager!!)) }
    .build()
}
}
