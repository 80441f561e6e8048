package cybevel;

import streams.Flow2;

public interface ItemRepository {
    /**
     * Returns a Flow2 for the given item string.
     */
    Flow2 openItem(String item);
}
