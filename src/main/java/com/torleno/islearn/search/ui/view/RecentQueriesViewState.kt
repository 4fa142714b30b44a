/*
 * The two states RecentQueriesView can show: nothing, or a query list with its click handler.
 */
package com.torleno.islearn.search.ui.view

sealed class RecentQueriesViewState {

    object Empty : RecentQueriesViewState()

    class RecentQueries(val queries: List<String>, val clickListener: (query: String) -> Unit) : RecentQueriesViewState()
}
