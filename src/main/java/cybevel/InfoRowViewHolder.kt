/*
 * Binds a Data record into a TitleBinding4 layout: bindData casts the untyped item and hands it to
 * bindInfo, which sets the title from the literal content text and resolves the icon and subtitle
 * from resource ids through the item view's context.
 */
package cybevel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.ui.holders.BindingViewHolder
import ui.binding.TitleBinding4

class InfoRowViewHolder(
    @LayoutRes layoutRes: Int,
    inflater: LayoutInflater,
    parent: ViewGroup
) : BindingViewHolder(layoutRes, inflater, parent) {

    override fun bindData(data: Any) {
        // Any other type passed here makes the cast throw ClassCastException.
        bindInfo(data as Data)
    }

    fun bindInfo(item: Data) {
        (binding as TitleBinding4).let {
            it.setTitle(item.content)
            it.setIcon(itemView.context.getDrawable(item.iconRes))
            it.setSubtitle(itemView.context.getString(item.titleRes))
        }
    }

    data class Data(
        @DrawableRes val iconRes: Int,
        @StringRes val titleRes: Int,
        val content: String
    )
}
