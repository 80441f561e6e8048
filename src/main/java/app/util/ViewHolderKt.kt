/*
 * Shortcut to the Context of the holder's item view.
 */
package app.util

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

val RecyclerView.ViewHolder.viewHolderContext: Context get() = itemView.context
