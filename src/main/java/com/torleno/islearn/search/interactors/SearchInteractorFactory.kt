/*
 * Builds the search interactor and the learning-track opener from injected storages, repositories,
 * the account provider and the navigator. Each use case gets only the storage or repository it
 * needs, and the interactor runs its coroutines on Dispatchers.Default.
 */
package com.torleno.islearn.search.interactors

import com.torleno.islearn.corecontent.domain.catalog.ILocalCatalogStorage
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.corecontent.utils.IOpenLearningTrackInteractor
import com.torleno.islearn.corecontent.utils.OpenLearningTrackNavigatorAdapter
import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider
import com.torleno.islearn.search.di.ISearchNavigator
import com.torleno.islearn.search.domain.repository.ISearchRepository
import com.torleno.islearn.search.domain.usecases.AddQueryToRecentUseCase
import com.torleno.islearn.search.domain.usecases.DeleteContentItemUseCase
import com.torleno.islearn.search.domain.usecases.GetSuggestionsUseCase
import com.torleno.islearn.search.domain.usecases.IsCatalogEnabledUseCase
import com.torleno.islearn.search.domain.usecases.SearchContentUseCase

import kotlinx.coroutines.Dispatchers

class SearchInteractorFactory(
    private val contentRepository: IContentRepository,
    private val contentStorage: ILocalContentStorage,
    private val catalogStorage: ILocalCatalogStorage,
    private val searchRepository: ISearchRepository,
    private val accountInfoProvider: IAccountInfoProvider,
    private val navigator: ISearchNavigator
) : ISearchInteractorFactory {
    /**
     * Each read builds a new interactor with new use cases and its own valve, so a caller must
     * keep one instance for pause and resume to reach the streams it got from searchContent.
     * Dispatchers.Default carries no Job, so each coroutine the interactor starts is a root
     * coroutine, and these are not cancelled together.
     */
    override val searchInteractor: ISearchInteractor
        get() = SearchInteractor(
            IsCatalogEnabledUseCase(accountInfoProvider),
            SearchContentUseCase(contentStorage, catalogStorage),
            AddQueryToRecentUseCase(searchRepository),
            GetSuggestionsUseCase(contentStorage, catalogStorage),
            DeleteContentItemUseCase(contentRepository),
            searchRepository.recentQueries,
            Dispatchers.Default
        )

    /**
     * Also built anew on each read. The account URL is read at that moment, and opening goes
     * through the navigator's openUrl.
     */
    override val openLearningTrackInteractor: IOpenLearningTrackInteractor
        get() = OpenLearningTrackNavigatorAdapter(
            accountInfoProvider.account.accountUrl,
            navigator::openUrl
        )
}
