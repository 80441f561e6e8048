/*
 * Sets the adapter, then sets it back to null in a one-shot callback given to
 * runOnceOnLifecycleEvent.
 */
package app.util

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.bindAdapter(adapter: RecyclerView.Adapter<*>, lifecycleOwner: LifecycleOwner) {
    setAdapter(adapter)
    lifecycleOwner.runOnceOnLifecycleEvent {
        setAdapter(null)
    }
}
