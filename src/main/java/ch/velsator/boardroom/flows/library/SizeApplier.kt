/*
 * Pushes a page index and count pair into the viewer binding as ints and ignores null pairs.
 */
package ch.velsator.boardroom.flows.library

import ui.binding.FileViewerBinding

internal class SizeApplier(private val binding: FileViewerBinding) : (Pair<Number, Number>?) -> Unit {

    override fun invoke(pair: Pair<Number, Number>?) {
        pair?.let {
            val (pageIndex, pageCount) = pair
            binding.setPageIndex(pageIndex.toInt())
            binding.setPageCount(pageCount.toInt())
        }
    }
}
