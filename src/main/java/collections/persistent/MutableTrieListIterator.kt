/*
 * Mutable list iterator over a PersistentVector whose elements sit in a trie under root plus a
 * separate tail array. Indexes below the trie iterator's size are read through that TrieIterator,
 * and the rest come from getTail(), offset by that size. Each add, remove and set goes through the
 * vector and then re-syncs the cached modCount and trie iterator. Changes made outside this
 * iterator surface as ConcurrentModificationException.
 */
package collections.persistent

import java.util.ConcurrentModificationException

internal class MutableTrieListIterator<E>(
    private val vector: PersistentVector<E>,
    index: Int
) : TrieIteratorBase<E>(index, vector.size), MutableListIterator<E> {

    private var tailIterator: TrieIterator<E>? = null
    private var modCount: Int = vector.modCount
    /**
     * Index of the element last returned by next or previous. It is -1 after creation, add or
     * remove, which makes remove and set throw IllegalStateException.
     */
    private var lastIndex: Int = -1

    init {
        initTailIterator()
    }

    private fun checkForComodification() {
        if (modCount != vector.modCount) {
            throw ConcurrentModificationException()
        }
    }

    private fun checkCanRemove() {
        if (lastIndex == -1) {
            throw IllegalStateException()
        }
    }

    private fun resetAfterStructuralChange() {
        setSize(vector.size)
        modCount = vector.modCount
        lastIndex = -1
        initTailIterator()
    }

    // Creates or reuses the iterator over the trie part; the tail is read directly.
    private fun initTailIterator() {
        val root = vector.root
        if (root == null) {
            tailIterator = null
            return
        }
        val rootSize = ModelImpl.rootSize(vector.size)
        val rootIndex = index.coerceAtMost(rootSize)
        // Becomes the TrieIterator's height; for a shift of 10 it is 3.
        val shift = vector.shift / 5 + 1

        val existingTail = tailIterator
        if (existingTail == null) {
            tailIterator = TrieIterator(root, rootIndex, rootSize, shift)
        } else {
            existingTail.reset(root, rootIndex, rootSize, shift)
        }
    }

    override fun add(element: E) {
        checkForComodification()
        vector.add(index, element)
        // The cursor moves past the inserted element, so next returns what it would have returned
        // before the insert.
        setIndex(index + 1)
        resetAfterStructuralChange()
    }

    override fun next(): E {
        checkForComodification()
        checkHasNext()
        lastIndex = index
        val currentTailIterator = tailIterator
        return if (currentTailIterator == null) {
            vector.getTail()[index].also { setIndex(index + 1) }
        } else if (currentTailIterator.hasNext()) {
            setIndex(index + 1)
            currentTailIterator.next()
        } else {
            // Past the trie's elements: if the trie iterator's size is 32, index 33 reads tail[1].
            vector.getTail()[index - currentTailIterator.size].also { setIndex(index + 1) }
        }
    }

    override fun previous(): E {
        checkForComodification()
        checkHasPrevious()
        lastIndex = index - 1
        val currentTailIterator = tailIterator
        return if (currentTailIterator == null) {
            val tail = vector.getTail()
            setIndex(index - 1)
            tail[index]
        } else if (index > currentTailIterator.size) {
            val tail = vector.getTail()
            setIndex(index - 1)
            tail[index - currentTailIterator.size]
        } else {
            setIndex(index - 1)
            currentTailIterator.previous()
        }
    }

    override fun remove() {
        checkForComodification()
        checkCanRemove()
        vector.removeAt(lastIndex)
        // After next, the removed element was before the cursor, so the cursor steps back. After
        // previous, it was at the cursor and the index stays.
        if (lastIndex < index) {
            setIndex(lastIndex)
        }
        resetAfterStructuralChange()
    }

    override fun set(element: E) {
        checkForComodification()
        checkCanRemove()
        vector.set(lastIndex, element)
        // lastIndex is kept, so set can be repeated, and the trie iterator re-reads the vector's
        // current root.
        modCount = vector.modCount
        initTailIterator()
    }
}
