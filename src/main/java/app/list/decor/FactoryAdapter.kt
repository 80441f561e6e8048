/*
 * Turns a ViewHolderFactory into the adapter's factory, throwing NotImplementedError when it
 * yields no holder for a type.
 */
package app.list.decor

class FactoryAdapter(
    factory: ViewHolderFactory,
) : MultiTypeDiffAdapter(
    factory = { viewType, inflater, parent ->
        val holder = factory.createViewHolder(viewType, inflater, parent)
        holder ?: throw NotImplementedError("can't find factory for $viewType type item in recycler view")
    },
)
