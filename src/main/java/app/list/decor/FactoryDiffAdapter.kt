/*
 * Adapts a ViewHolderFactory to the builder lambda that MultiTypeDiffAdapter expects, throwing
 * NotImplementedError with the type when the factory returns null. The three diff callbacks are
 * passed through unchanged.
 */
package app.list.decor

open class FactoryDiffAdapter(
    factory: ViewHolderFactory,
    areItemsTheSame: (oldItem: ItemComparator, newItem: ItemComparator) -> Boolean,
    areContentsTheSame: (oldItem: ItemComparator, newItem: ItemComparator) -> Boolean,
    getChangePayload: ((oldItem: ItemComparator, newItem: ItemComparator) -> Any?)?,

) : MultiTypeDiffAdapter(
    { type, inflater, parent -> factory.createViewHolder(type, inflater, parent) ?:
    throw NotImplementedError("can't find factory for $type type item in recycler view")},
    areItemsTheSame,
    areContentsTheSame,
    getChangePayload)
