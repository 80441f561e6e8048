package cybevel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.ui.holders.BindingViewHolder
import ui.binding.TitleBinding

class InfoRowViewHolder(
    @LayoutRes layoutRes: Int,
    inflater: LayoutInflater,
    parent: ViewGroup
) : BindingViewHolder(layoutRes, inflater, parent) {

    override fun bindData(data: Any?) {
        // Any data that is not Data, null included, throws ClassCastException.
        bindInfo(data as Data)
    }

    fun bindInfo(item: Data) {
        binding<TitleBinding>().let {
            it.title = item.content
            // Both resource ids must exist, or the lookups throw Resources.NotFoundException.
            it.icon = itemView.context.getDrawable(item.iconRes)
            it.subtitle = itemView.context.getString(item.titleRes)
        }
    }

    data class Data(
        @DrawableRes val iconRes: Int,
        @StringRes val titleRes: Int,
        val content: String
    )
}
