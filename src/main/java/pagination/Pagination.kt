package pagination

/**
 * Page sizes of the list endpoints.
 */
class Pagination {
    companion object {
        // items per page of the synced lists
        const val RESULTS_PER_REQUEST = 100

        // results per page of the global search
        const val RESULTS_PER_QUERY_PAGE = 20
    }
}
