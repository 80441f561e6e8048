/*
 * Bidirectional iterator over the leaves of a trie of 32-element arrays. It keeps a path holding
 * one node per level, from the root down to the current leaf. Crossing a leaf boundary refills
 * only the levels below the deepest one whose segment didn't wrap. When index equals size, atLeaf
 * is set and the path points at the last element's leaf, so previous can read it at once.
 */
package collections.persistent

internal class TrieIterator<E>(
    root: Array<Any?>,
    index: Int,
    size: Int,
    private var height: Int
) : TrieIteratorBase<E>(index, size) {

    private var path: Array<Any?> = arrayOfNulls(height)
    /**
     * True when the cursor is at the end; the path then describes index-1 rather than index.
     */
    private var atLeaf: Boolean = index == size

    init {
        path[0] = root
        fillPath(index - if (atLeaf) 1 else 0, 1)
    }

    private fun currentElement(): E {
        // position inside the 32-element leaf
        val i = index and 0b11111
        @Suppress("UNCHECKED_CAST")
        val currentLeaf = path[height - 1] as Array<Any?>
        @Suppress("UNCHECKED_CAST")
        return currentLeaf[i] as E
    }

    // Walks down from startLevel, storing the node on the way to fillIndex at each level.
    private fun fillPath(fillIndex: Int, startLevel: Int) {
        var currentShift = (height - startLevel) * 5
        for (level in startLevel until height) {
            @Suppress("UNCHECKED_CAST")
            val parentNode = path[level - 1] as Array<Any?>
            path[level] = parentNode[ModelImpl.indexSegment(fillIndex, currentShift)]
            currentShift -= 5
        }
    }

    // Refills the levels whose segment wrapped around to the expected value.
    private fun alignPath(expected: Int) {
        var level = 0
        // Counts the low segments of the new index that equal expected: 0 after next, 31 after
        // previous. For height 3, one matching segment refills only path[2], and two refill
        // path[1] and path[2].
        while (ModelImpl.indexSegment(index, level) == expected) {
            level += 5
        }
        if (level > 0) {
            fillPath(index, height - 1 - level / 5 + 1)
        }
    }

    override fun next(): E {
        if (!hasNext()) {
            throw NoSuchElementException()
        }

        val currentElement = currentElement()
        setIndex(index + 1)
        // At the end the path is left on the last leaf instead of moving past the data.
        if (index == size) {
            atLeaf = true
            return currentElement
        }

        alignPath(0)
        return currentElement
    }

    fun reset(root: Array<Any?>, index: Int, size: Int, height: Int) {
        setIndex(index)
        setSize(size)
        this.height = height
        // The path array is only ever grown, so a reused iterator may carry unused upper slots.
        if (path.size < height) {
            path = arrayOfNulls(height)
        }
        path[0] = root
        atLeaf = index == size
        fillPath(index - if (atLeaf) 1 else 0, 1)
    }

    override fun previous(): E {
        if (!hasPrevious()) {
            throw NoSuchElementException()
        }

        setIndex(index - 1)
        if (atLeaf) {
            atLeaf = false
            return currentElement()
        }

        alignPath(31)
        return currentElement()
    }
}
