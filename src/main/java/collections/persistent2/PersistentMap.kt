/*
 * A persistent hash trie map from composition locals to value holders, which also serves as
 * Compose's composition-local map. Single updates go through the trie's put; batch updates go
 * through the Builder. Each yields a new map sharing unchanged nodes, or the same instance when
 * nothing changed. The Builder edits nodes under its ownership token until build seals them.
 */
package collections.persistent2

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.ValueHolder
import androidx.compose.runtime.read
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode
import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.MutabilityOwnership

class PersistentMap(node: TrieNode<CompositionLocal<Any?>, ValueHolder<Any?>>, size: Int) :
  PersistentHashMap<CompositionLocal<Any?>, ValueHolder<Any?>>(node, size),
  PersistentCompositionLocalMap {

  companion object {
    /**
     * Casts the shared empty trie node to this map's key and value types, with size 0.
     */
    val EMPTY = PersistentMap(TrieNode.EMPTY as TrieNode<CompositionLocal<Any?>, ValueHolder<Any?>>, 0)
  }

  override fun builder(): Builder {
    return Builder(this)
  }

  /**
   * Delegates the typed lookup to read, which is defined outside this class.
   */
  override fun <T> get(key: CompositionLocal<T>): T =
    read(key)

  override fun putValue(key: CompositionLocal<Any?>, value: ValueHolder<Any?>): PersistentCompositionLocalMap {
    // A null result from put returns this same map, so no new instance is made.
    val newRoot = node.put(key.hashCode(), key, value, 0) ?: return this
    // The new size adds the size change that put reports.
    return PersistentMap(newRoot.node, size + newRoot.sizeDelta)
  }

  class Builder(private var map: PersistentMap) :
    PersistentHashMapBuilder<CompositionLocal<Any?>, ValueHolder<Any?>>(map),
    PersistentCompositionLocalMap.Builder {

    override fun build(): PersistentMap {
      // If the root node is still the one from the last built map, no edit happened, so that map
      // is returned as is.
      val newMap = if (node === map.node) {
        map
      } else {
        ownership = MutabilityOwnership() // Fresh ownership so further edits don't mutate the built map
        PersistentMap(node, size)
      }
      // Keeping the result means a later build with no edits returns this same instance.
      map = newMap
      return newMap
    }
  }
}
