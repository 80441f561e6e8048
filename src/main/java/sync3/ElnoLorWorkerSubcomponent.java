package sync3;

import zg.b_2;

/**
 * Adds no members; this interface and its Builder only give b_2 and b_2.a_2 their own types.
 */
public interface ElnoLorWorkerSubcomponent
    extends b_2 {
  interface Builder extends b_2.a_2 {}
}
