/*
 * Declares search operations: result streams that can be paused and resumed, suggestions and
 * deletion as Deferred results, recording recent queries, and the recent-query stream and catalog
 * flag.
 */
package com.torleno.islearn.search.interactors

import com.torleno.islearn.search.domain.usecases.SearchResult

import io.reactivex.Observable

import kotlinx.coroutines.Deferred

interface ISearchInteractor {
    fun searchContent(query: String): SearchResult
    fun pauseSearchResultObserving()
    fun resumeSearchResultObserving()
    fun getSuggestions(query: String): Deferred<List<String>>
    fun deleteContentItem(contentId: Long): Deferred<Unit>
    fun addQueryToRecentList(query: String)
    val recentQueries: Observable<List<String>>
    val catalogEnabled: Boolean
}
