package cybevel;

import kotlinx.coroutines.flow.Flow;

public interface ItemRepository {
    /**
     * Returns a Flow for the given item string.
     */
    Flow<Integer> openItem(String item);
}
