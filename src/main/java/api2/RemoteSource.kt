package api2

import app.search.model.SearchResult

interface RemoteSource {
    /**
     * filters is a list of group ids; null leaves the groups unfiltered.
     */
    suspend fun fetch(token: String, accessToken: String?, filters: List<String>?): List<SearchResult>
    suspend fun submit(spec: SearchResult): SearchResult?
}
