package com.torleno.islearn.search.presentation

import com.torleno.islearn.coreui.tabs.TabItem
import com.torleno.islearn.feature_content_list_api.IBaseContentUiItem

/**
 * The search screen: what is typed, the recent queries or the suggestions for it, and once a
 * query is submitted, the tabs with what each found (null before a search).
 */
data class SearchState(
    val query: String,
    val submittedQuery: String?,
    val recentQueries: List<String>,
    val suggestions: List<String>,
    val tabs: List<TabItem<SearchTab>>,
    val courses: List<IBaseContentUiItem>?,
    val catalog: List<IBaseContentUiItem>?,
) {
    val isSearchShown: Boolean get() = submittedQuery != null && submittedQuery == query

    fun results(tab: SearchTab): List<IBaseContentUiItem>? = when (tab) {
        SearchTab.COURSES -> courses
        SearchTab.CATALOG -> catalog
        SearchTab.KNOWLEDGE_BASE -> null
    }

    companion object {
        fun default() = SearchState(
            query = "",
            submittedQuery = null,
            recentQueries = emptyList(),
            suggestions = emptyList(),
            tabs = emptyList(),
            courses = null,
            catalog = null,
        )
    }
}
