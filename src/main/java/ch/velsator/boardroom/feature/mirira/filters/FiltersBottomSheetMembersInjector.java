package ch.velsator.boardroom.feature.mirira.filters;

import app.assignees.FilterItemComparator;
import app.list.decor.DiffAdapterFactory;

/**
 * Field injectors for FiltersBottomSheetFragment: the adapter is its adapter factory and the item
 * decoration its filter item comparator. Each one assigns its field directly.
 */
public abstract class FiltersBottomSheetMembersInjector {
    public static void injectAdapter(FiltersBottomSheetFragment instance, DiffAdapterFactory adapterFactory) {
        instance.adapterFactory = adapterFactory;
    }

    public static void injectItemDecoration(FiltersBottomSheetFragment instance, FilterItemComparator filtersComparator) {
        instance.filtersComparator = filtersComparator;
    }
}
