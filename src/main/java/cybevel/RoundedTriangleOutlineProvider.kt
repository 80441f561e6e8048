/*
 * Gives a view an upward-pointing triangular outline through bottom-left, top-centre and
 * bottom-right. For a 100×40 view, the points are (0,40), (50,0) and (100,40). A non-convex path
 * falls back to the background outline.
 */
package cybevel

import android.graphics.Outline
import android.graphics.Path
import android.view.View
import android.view.ViewOutlineProvider

class RoundedTriangleOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val path = Path().apply {
            moveTo(0f, view.height.toFloat())
            lineTo(view.width / 2f, 0f)
            lineTo(view.width.toFloat(), view.height.toFloat())
            close()
        }

        if (path.isConvex) {
            outline.setConvexPath(path)
        } else {
            BACKGROUND.getOutline(view, outline)
        }
    }
}
