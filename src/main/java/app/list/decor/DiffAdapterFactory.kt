package app.list.decor

import javax.inject.Provider

/**
 * Builds a diffing adapter over the screen's view-holder factory; each screen passes its own rules
 * for matching items and contents and for the change payload.
 */
class DiffAdapterFactory(private val factory: Provider<ViewHolderFactory>) {

    fun create(
        itemsTheSame: (oldItem: ItemComparator, newItem: ItemComparator) -> Boolean,
        contentsTheSame: (oldItem: ItemComparator, newItem: ItemComparator) -> Boolean,
        changePayload: ((oldItem: ItemComparator, newItem: ItemComparator) -> Any?)?,
    ): MultiTypeDiffAdapter = FactoryDiffAdapter(factory.get(), itemsTheSame, contentsTheSame, changePayload)
}
