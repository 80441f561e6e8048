/*
 * Keeps a persistent set in insertion order as a doubly linked list inside a persistent trie: each
 * element maps to a SetNode linking its neighbours, and head and tail mark the ends. add appends
 * after tail, remove joins an element's neighbours and moves head or tail when an end goes, and
 * the iterator walks from head through the map. Changes return new instances.
 */
package R

import collections.persistent.PersistentSet
import persistent.trie.PersistentTrie
import sentinel.NoElement

class OrderedSet(
    private val head: Any?,
    private val tail: Any?,
    private val map: PersistentTrie<Any?, SetNode>,
) : AbstractSet<Any?>(), PersistentSet {

    override fun add(element: Any?): PersistentSet {
        return when {
            // A duplicate returns this set, so an element keeps its first position.
            map.containsKey(element) -> {
                this
            }
            isEmpty() -> {
                val newMap = map.put(element, SetNode())
                OrderedSet(element, element, newMap)
            }
            else -> {
                val lastElement = tail
                val lastLinks = map[lastElement]!!
                // Adding c to [a, b] gives b a next link to c and gives c a node pointing back to
                // b, and c becomes tail.
                val newMap = map.put(lastElement, lastLinks.withNext(element))
                    .put(element, SetNode(lastElement))
                OrderedSet(head, element, newMap)
            }
        }
    }

    override fun contains(element: Any?): Boolean {
        return map.containsKey(element)
    }

    override val size: Int
        get() {
            return map.size
        }

    override fun iterator(): Iterator<Any?> {
        return OrderedSetIterator(head, map)
    }

    override fun remove(element: Any?): PersistentSet {
        val links = map[element] ?: return this
        var newMap = map.remove(element)
        if (links.hasPrev) {
            val prevLinks = newMap.get(links.prev)!!
            newMap = newMap.put(links.prev, prevLinks.withNext(links.next))
        }
        if (links.hasNext) {
            val nextLinks = newMap.get(links.next)!!
            newMap = newMap.put(links.next, nextLinks.withPrev(links.prev))
        }
        // Head moves only if the removed element had no predecessor, so removing a from [a, b]
        // makes b the head.
        val newHead = if (links.hasPrev) head else links.next
        val newTail = if (links.hasNext) tail else links.prev
        return OrderedSet(newHead, newTail, newMap)
    }

    companion object {

        private val Empty = OrderedSet(
            NoElement.instance,
            NoElement.instance,
            PersistentTrie.empty()
        )

        @get:JvmName("empty")
        val empty: PersistentSet
            get() {
                return Empty
            }
    }
}
