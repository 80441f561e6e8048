/*
 * Binds an onboarding page's image, title and description resource IDs to the inflated
 * ItemDetailBinding layout.
 */
package app.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.holders.BindingViewHolder
import ui.binding.ItemDetailBinding

class OnboardingViewHolder(layoutId: Int, inflater: LayoutInflater, parent: ViewGroup)
  : BindingViewHolder(layoutId, inflater, parent) {

  /**
   * Both casts are unchecked, so a mismatched layout or item type throws ClassCastException.
   */
  override fun bindData(data: Any) {
    (binding as ItemDetailBinding).item = data as OnboardingContentData
  }

  data class OnboardingContentData(
    val contentImageRes: Int,
    val contentTitleRes: Int,
    val contentDescriptionRes: Int)
}
