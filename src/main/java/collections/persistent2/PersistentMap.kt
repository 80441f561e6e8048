package collections.persistent2

import L.j1_2
import L.r0_2
import L.u_2
import L.x_2
import Q.d_2
import Q.f_2
import Q.t_2
import S.e_2

class PersistentMap(node: t_2<u_2<Any?>, j1_2<Any?>>, size: Int) :
  d_2<u_2<Any?>, j1_2<Any?>>(node, size),
  r0_2 {

  companion object {
    val EMPTY = PersistentMap(t_2.e.a() as t_2<u_2<Any?>, j1_2<Any?>>, 0)
  }

  override fun c(): Builder {
    return Builder(this)
  }

  override fun e(key: u_2<Any?>): Any? =
    x_2.c(this, key)

  override fun g(key: u_2<Any?>, value: j1_2<Any?>): r0_2 {
    // A null result from P returns this same map, so no new instance is made.
    val newRoot = v().P(key.hashCode(), key, value, 0) ?: return this
    return PersistentMap(newRoot.a(), size + newRoot.b())
  }

  class Builder(private var map: PersistentMap) :
    f_2<u_2<Any?>, j1_2<Any?>>(map),
    r0_2.a_2 {

    override fun build(): PersistentMap {
      // If the builder's root is still the map's root, the existing map is returned instead of a
      // new one.
      val newMap = if (m() === map.v()) {
        map
      } else {
        s(e_2()) // Fresh ownership so further edits don't mutate the built map
        PersistentMap(m(), size)
      }
      map = newMap
      return newMap
    }
  }
}
