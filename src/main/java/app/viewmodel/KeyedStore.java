/*
 * A ViewModel holding an insertion-ordered map; getStore returns that same map, not a copy.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class KeyedStore extends ViewModel {
    public final Map getStore() {
        return this.store;
    }

    private final Map store = new LinkedHashMap();
}
