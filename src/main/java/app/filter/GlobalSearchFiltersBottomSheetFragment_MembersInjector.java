package app.filter;

import app.assignees.FilterItemComparator;
import app.list.decor.DiffAdapterFactory;

import ch.velsator.boardroom.feature.search.filters.GlobalSearchFiltersBottomSheetFragment;

/**
 * Field injectors for GlobalSearchFiltersBottomSheetFragment: the search filters are its filter
 * item comparator. Each one assigns its field directly.
 */
public abstract class GlobalSearchFiltersBottomSheetFragment_MembersInjector {
    public static void injectAdapterFactory(GlobalSearchFiltersBottomSheetFragment instance, DiffAdapterFactory adapterFactory) {
        instance.adapterFactory = adapterFactory;
    }

    public static void injectSearchFilters(GlobalSearchFiltersBottomSheetFragment instance, FilterItemComparator filtersComparator) {
        instance.filtersComparator = filtersComparator;
    }
}
