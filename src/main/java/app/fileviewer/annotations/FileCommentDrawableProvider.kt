/*
 * Builds one numbered circle drawable for each FileComment that PageLoader returns for a page, and
 * stores a weak reference to each drawable on its comment.
 */
package app.fileviewer.annotations

import android.content.Context
import app.ui3.CircleTextDrawable
import app.util.ColorUtils
import java.lang.ref.WeakReference

/**
 * Provides file comment drawables for a given page.
 */
internal class FileCommentDrawableProvider(
    private val drawableCoordinatesProvider: PageLoader
) : Qf.c_2() {

    override fun c(context: Context, document: kf.p_2, page: Int): List<CircleTextDrawable> {
        return drawableCoordinatesProvider.loadPage(document, page)
            .filterIsInstance<FileComment>()
            .map { comment ->
                CircleTextDrawable(
                    comment.index.toString(),
                    comment.coordinates.x,
                    comment.coordinates.y,
                    ColorUtils.dpToPx(30, context)
                ).also {
                    // The reference is weak, so the comment does not keep a drawable alive once
                    // the page's drawables are dropped.
                    comment.annotationRef = WeakReference(it)
                }
            }
            .toList()
    }
}
