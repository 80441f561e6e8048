/*
 * A DrawerLayout that applies no window insets to itself and instead passes a separate copy to
 * each child. It asks for insets again whenever a child is added, so late-added children also
 * receive them.
 */
package ch.velsator.boardroom.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout

class WindowInsetsDrawerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DrawerLayout(context, attrs, defStyleAttr) {
    init {
        setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                // A newly added child has missed the last insets pass, and this request starts a
                // new one.
                requestApplyInsets()
            }

            override fun onChildViewRemoved(parent: View, child: View) {
                /* NO OP */
            }
        })
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Applies no insets to this layout itself
        return insets
    }

    override fun dispatchApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Insets that are already consumed are not passed to the children.
        if (!insets.isConsumed) {
            children.forEach {
                // Each child gets its own copy, so a child that consumes its insets does not
                // change what its siblings receive.
                it.dispatchApplyWindowInsets(WindowInsets(insets))
            }
        }
        return insets
    }
}
