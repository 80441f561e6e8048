package model

/**
 * Which results the global search shows: all of them, only documents or only meetings.
 */
enum class SearchTypeFilter {
    All,
    Documents,
    Meetings
}
