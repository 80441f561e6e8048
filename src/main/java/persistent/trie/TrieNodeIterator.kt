/*
 * Keeps a cursor over one TrieNode buffer. Its first size slots are key/value pairs walked two at
 * a time, followed by single slots walked one at a time up to the buffer's end. Pair access needs
 * index below size and node access needs index at or past size, both passed to
 * Preconditions.check. reset points the cursor at a new buffer from its start.
 */
package persistent.trie

import app.base.Preconditions

abstract class TrieNodeIterator : Iterator<Any> {
    private var size = 0
    private var index = 0
    /**
     * Starts on the empty node's buffer with size 0, so hasNext is false until reset or initialize
     * is called.
     */
    private var buffer: Array<Any> = TrieNode.EMPTY.buffer

    fun nextElement(): Any {
        Preconditions.check(hasRemaining())
        return buffer.get(index)
    }

    fun currentNode(): TrieNode {
        Preconditions.check(hasNextBuffer())
        val node = buffer[index] as TrieNode
        return node
    }

    protected fun getBuffer(): Array<Any> = buffer
    protected fun getIndex(): Int = index

    override fun hasNext(): Boolean = hasRemaining()

    fun hasRemaining(): Boolean = index < size

    fun hasNextBuffer(): Boolean {
        Preconditions.check(index >= size)
        return index < buffer.size
    }

    fun advancePair() {
        Preconditions.check(hasRemaining())
        index += 2
    }

    fun advanceSingle() {
        Preconditions.check(hasNextBuffer())
        index += 1
    }

    fun reset(newBuffer: Array<Any>, newSize: Int) {
        initialize(newBuffer, newSize, 0)
    }

    fun initialize(newBuffer: Array<Any>, newSize: Int, newIndex: Int) {
        buffer = newBuffer
        size = newSize
        index = newIndex
    }

    protected fun setIndex(newIndex: Int) {
        index = newIndex
    }
}
