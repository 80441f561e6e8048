/*
 * Maps a page index and count pair to a ResourceValue built as (count, index); null maps to null.
 */
package ch.velsator.boardroom.flows.library

import app.main.ResourceValue

internal object SizeMapper : (Pair<Number, Number>?) -> ResourceValue? {

    override fun invoke(pair: Pair<Number, Number>?): ResourceValue? {
        return pair?.let {
            val (pairPageIndex, pageCount) = pair
            ResourceValue(pageCount.toInt(), pairPageIndex.toInt())
        }
    }
}
