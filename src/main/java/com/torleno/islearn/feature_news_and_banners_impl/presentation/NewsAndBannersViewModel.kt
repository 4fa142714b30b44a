package com.torleno.islearn.feature_news_and_banners_impl.presentation

import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.cachedIn
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_analytics_api.eventLogger.IAnalyticsEventsLogger
import com.torleno.islearn.feature_app_links_api.ILinkHandler
import com.torleno.islearn.feature_news_and_banners_impl.analytics.NewsEventsFactory
import com.torleno.islearn.feature_news_and_banners_impl.data.Item
import com.torleno.islearn.feature_news_and_banners_impl.data.paging.mediator.NewsLoadException
import com.torleno.islearn.feature_news_and_banners_impl.domain.INewsRepository
import com.torleno.islearn.feature_news_and_banners_impl.domain.IUnreadNewsRepository
import com.torleno.islearn.feature_news_and_banners_impl.domain.models.NewsId
import com.torleno.islearn.feature_news_and_banners_impl.navigation.INewsNavigator
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The news feed: the portal's banners and news, a page at a time as the user scrolls; a news item
 * opens its page, a banner its link.
 */
class NewsAndBannersViewModel @Inject constructor(
    private val eventsLogger: IAnalyticsEventsLogger,
    private val eventsFactory: NewsEventsFactory,
    private val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle,
    private val navigator: INewsNavigator,
    private val linkHandler: ILinkHandler,
    private val newsRepository: INewsRepository,
    private val unreadNewsRepository: IUnreadNewsRepository,
    pager: Pager<Int, Item>,
    state: NewsListState,
) : SingleStateViewModel<NewsListState, NewsListEvent>(state) {

    val pagingData = pager.flow.cachedIn(viewModelScope)

    val isEmptyListImageEnabled: Boolean get() = emptyListImageFeatureToggle.isEnabled()

    /**
     * The news item opened last: its counters are asked for again when the user comes back.
     */
    private var mOpenedNewsId: NewsId? = null

    init {
        unreadNewsRepository.hasUnreadNews.onEach { hasNew -> modifyState { copy(hasNewNews = hasNew) } }.launchIn(viewModelScope)
        newsRepository.updatedNews.onEach { event(NewsListEvent.UpdateNewsItem(it)) }.launchIn(viewModelScope)
    }

    /**
     * The feed's state from the pager's: the portal's answer decides it while the feed is empty.
     */
    fun onLoadStates(loadStates: CombinedLoadStates, items: List<Item>) {
        val refresh = loadStates.mediator?.refresh ?: loadStates.refresh
        val type = when {
            items.any { it is Item.NewsItem } -> NewsListType.DATA
            items.isNotEmpty() && refresh !is LoadState.Loading -> NewsListType.ONLY_BANNERS
            refresh is LoadState.Loading -> NewsListType.INIT
            refresh is LoadState.Error -> {
                val error = (refresh.error as? NewsLoadException)?.errorType
                if (error == ApiResult.ErrorType.NoInternet) NewsListType.NO_INTERNET else NewsListType.SERVER_CONNECTION_ERROR
            }
            else -> NewsListType.EMPTY
        }
        modifyState { copy(type = type, isLastPage = loadStates.append.endOfPaginationReached) }
    }

    fun onResume() {
        val id = mOpenedNewsId ?: return
        mOpenedNewsId = null
        viewModelScope.launch { newsRepository.updateNews(id) }
    }

    fun onNewsClicked(id: NewsId) {
        mOpenedNewsId = id
        eventsLogger.event(eventsFactory.createNewsOpenedEvent(id))
        navigator.openNewsView(id.value)
    }

    /**
     * A banner's link from the account opens its screen where the app has one; others open in the
     * browser. [pageNumber] is the banner's place in the carousel.
     */
    fun onBannerClicked(url: String, isResourceFromAccount: Boolean, pageNumber: Int, isLandscape: Boolean) {
        eventsLogger.event(eventsFactory.createBannerClickEvent(url, pageNumber + 1, isLandscape))
        viewModelScope.launch {
            if (isResourceFromAccount && linkHandler.ensureInnerLink(url)) {
                linkHandler.handle(url, false)
            } else {
                navigator.openInBrowser(url)
            }
        }
    }

    fun onBannerScrolled(position: Int) {
        modifyState { copy(bannerPosition = position) }
    }

    /**
     * The note of newer news: the feed is read anew.
     */
    fun onNewNewsClicked() {
        modifyState { copy(hasNewNews = false) }
        event(NewsListEvent.Refresh)
    }
}
