/*
 * Builds new arrays from a node buffer laid out as key/value pairs followed by single slots, such
 * as a TrieNode, and leaves the input array unchanged. Each public function hands off to a private
 * copy routine that allocates the result, shifts the surrounding slots with copyInto and fills the
 * gap. Every slot is written before the unchecked cast. Indices are not checked here, so
 * out-of-range values fail inside copyInto.
 */
package persistent.trie

object PersistentArrays {
    fun insertPair(
        array: Array<Any>,
        index: Int,
        key: Any,
        value: Any
    ): Array<Any> = copyInsertingPair(array, index, key, value)

    fun removePair(
        array: Array<Any>,
        index: Int
    ): Array<Any> = copyRemovingPair(array, index)

    fun removeSingle(
        array: Array<Any>,
        index: Int
    ): Array<Any> = copyRemovingOne(array, index)

    fun replaceEntryWithNode(
        array: Array<Any>,
        index: Int,
        end: Int,
        node: TrieNode
    ): Array<Any> = copyReplacingWithNode(array, index, end, node)

    fun insertEntryAt(
        array: Array<Any>,
        position: Int,
        index: Int,
        key: Any,
        value: Any
    ): Array<Any> = copyInsertingEntry(array, position, index, key, value)

    /**
     * Takes the five hash bits starting at shift, giving 0 to 31; for example, hash 69 with shift
     * 5 gives (69 shr 5) and 31 = 2.
     */
    fun indexAtShift(hash: Int, shift: Int): Int = (hash shr shift) and 0x1f

    private fun copyInsertingPair(
        array: Array<Any>,
        index: Int,
        key: Any,
        value: Any
    ): Array<Any> {
        val result = arrayOfNulls<Any>(array.size + 2)
        array.copyInto(result, 0, 0, index)
        array.copyInto(result, index + 2, index, array.size)
        result[index] = key
        result[index + 1] = value
        @Suppress("UNCHECKED_CAST")
        return result as Array<Any>
    }

    private fun copyRemovingPair(
        array: Array<Any>,
        index: Int
    ): Array<Any> {
        val result = arrayOfNulls<Any>(array.size - 2)
        array.copyInto(result, 0, 0, index)
        array.copyInto(result, index, index + 2, array.size)
        @Suppress("UNCHECKED_CAST")
        return result as Array<Any>
    }

    private fun copyRemovingOne(
        array: Array<Any>,
        index: Int
    ): Array<Any> {
        val result = arrayOfNulls<Any>(array.size - 1)
        array.copyInto(result, 0, 0, index)
        array.copyInto(result, index, index + 1, array.size)
        @Suppress("UNCHECKED_CAST")
        return result as Array<Any>
    }

    private fun copyReplacingWithNode(
        array: Array<Any>,
        index: Int,
        end: Int,
        node: TrieNode
    ): Array<Any> {
        // Drops the pair at index and puts node just before the slot at end, one slot shorter
        // overall: [k0, v0, k1, v1, n0] with index 0 and end 4 becomes [k1, v1, node, n0].
        val result = arrayOfNulls<Any>(array.size - 1)
        array.copyInto(result, 0, 0, index)
        array.copyInto(result, index, index + 2, end)
        result[end - 2] = node
        array.copyInto(result, end - 1, end, array.size)
        @Suppress("UNCHECKED_CAST")
        return result as Array<Any>
    }

    private fun copyInsertingEntry(
        array: Array<Any>,
        position: Int,
        index: Int,
        key: Any,
        value: Any
    ): Array<Any> {
        // Grows by one slot. The single slot at position is dropped, slots from index up to
        // position shift right by two, and the new pair fills index. For example, [k0, v0, n0, n1]
        // with index 0 and position 2 becomes [key, value, k0, v0, n1].
        val result = array.copyOf(array.size + 1)
        result.copyInto(result, position + 2, position + 1, array.size)
        result.copyInto(result, index + 2, index, position)
        result[index] = key
        result[index + 1] = value
        @Suppress("UNCHECKED_CAST")
        return result as Array<Any>
    }
}
