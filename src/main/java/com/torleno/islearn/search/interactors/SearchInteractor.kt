/*
 * Puts the search use cases behind one interactor. Content searches return a catalog stream and a
 * content stream, both gated by one pause valve per instance, so a single pause or resume call
 * affects every stream this instance has handed out. Recent-query, suggestion and delete work runs
 * as coroutines on the injected context.
 */
package com.torleno.islearn.search.interactors

import com.torleno.islearn.search.domain.usecases.IAddQueryToRecentUseCase
import com.torleno.islearn.search.domain.usecases.IDeleteContentItemUseCase
import com.torleno.islearn.search.domain.usecases.IGetSuggestionsUseCase
import com.torleno.islearn.search.domain.usecases.IIsCatalogEnabledUseCase
import com.torleno.islearn.search.domain.usecases.SearchContentUseCase
import com.torleno.islearn.search.domain.usecases.SearchResult
import com.torleno.islearn.search.domain.usecases.SearchResultItem

import io.reactivex.Observable
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.Observables

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SearchInteractor(
    private val isCatalogEnabledUseCase: IIsCatalogEnabledUseCase,
    private val searchContentUseCase: SearchContentUseCase,
    private val addQueryToRecentUseCase: IAddQueryToRecentUseCase,
    private val getSuggestionsUseCase: IGetSuggestionsUseCase,
    private val deleteContentItemUseCase: IDeleteContentItemUseCase,
    override val recentQueries: Observable<List<String>>,
    override val coroutineContext: CoroutineContext
) : ISearchInteractor, CoroutineScope {

    /**
     * Pause pushes false and resume pushes true. A PublishProcessor keeps no value, so each new
     * subscriber starts open through its own startWith(true), even if pause was called earlier. On
     * resume, each stream re-emits the latest list it held back.
     */
    private val mSearchValve: PublishProcessor<Boolean> = PublishProcessor.create()

    override val catalogEnabled: Boolean get() = isCatalogEnabledUseCase()

    /**
     * Each stream from the use case's result gets the valve, and copy keeps its category type.
     */
    override fun searchContent(query: String): SearchResult = searchContentUseCase(query).let {
        SearchResult(it.catalogResultList.throughValve(), it.contentResultList.throughValve())
    }

    override fun pauseSearchResultObserving() = mSearchValve.onNext(false)

    override fun resumeSearchResultObserving() = mSearchValve.onNext(true)

    override fun addQueryToRecentList(query: String) {
        // Fire and forget: the caller does not wait for the query to be stored.
        launch { addQueryToRecentUseCase(query) }
    }

    /**
     * Cancelling the returned Deferred makes the check return true.
     */
    override fun getSuggestions(query: String): Deferred<List<String>> = async {
        // The use case stops collecting once this coroutine is no longer active
        getSuggestionsUseCase(query) { !isActive }.orEmpty()
    }

    /**
     * A failure in the delete is kept in the Deferred and thrown at await.
     */
    override fun deleteContentItem(contentId: Long): Deferred<Unit> = async {
        deleteContentItemUseCase(contentId)
    }

    /**
     * A stream starts open; while paused its latest list is held back and delivered on resume.
     */
    private fun SearchResultItem.throughValve() = copy(
        observable = Observables.combineLatest(observable, mSearchValve.toObservable().startWith(true))
            .filter { it.second }
            .map { it.first }
    )

    companion object {
        private const val UPDATE_RESULTS_PAUSE_MS = 200L
    }
}
