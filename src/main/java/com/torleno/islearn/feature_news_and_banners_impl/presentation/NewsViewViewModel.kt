package com.torleno.islearn.feature_news_and_banners_impl.presentation

import androidx.lifecycle.viewModelScope
import com.torleno.core_download_utils.DownloadFileUseCase
import com.torleno.core_download_utils.DownloadState
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.coreutils.time.ZonedDateTimeUtils
import com.torleno.islearn.feature_analytics_api.eventLogger.IAnalyticsEventsLogger
import com.torleno.islearn.feature_app_links_api.ILinkHandler
import com.torleno.islearn.feature_comments_api.CommentsOpenMode
import com.torleno.islearn.feature_news_and_banners_impl.analytics.NewsEventsFactory
import com.torleno.islearn.feature_news_and_banners_impl.data.gateway.NewsGateway
import com.torleno.islearn.feature_news_and_banners_impl.data.NewsRepository
import com.torleno.islearn.feature_news_and_banners_impl.domain.models.NewsId
import com.torleno.islearn.feature_news_and_banners_impl.domain.news.GetNewsFeaturesUseCase
import com.torleno.islearn.feature_news_and_banners_impl.domain.news.IsExpiredNewsUrlUseCase
import com.torleno.islearn.feature_news_and_banners_impl.navigation.INewsNavigator
import com.torleno.islearn.feature_news_and_banners_impl.presentation.comments.INewsCommentsSourceFactory
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A news item's page from the portal, with its likes and comments: the page's own buttons and the
 * comments' screen. Links open their screens, files download.
 */
internal class NewsViewViewModel @Inject constructor(
    state: NewsViewState,
    private val eventsLogger: IAnalyticsEventsLogger,
    private val eventsFactory: NewsEventsFactory,
    private val downloadFile: DownloadFileUseCase,
    private val linkHandler: ILinkHandler,
    private val isExpiredNewsUrl: IsExpiredNewsUrlUseCase,
    private val newsGateway: NewsGateway,
    private val newsRepository: NewsRepository,
    private val navigator: INewsNavigator,
    private val getNewsFeatures: GetNewsFeaturesUseCase,
    private val commentsSourceFactory: INewsCommentsSourceFactory,
) : SingleStateViewModel<NewsViewState, NewsViewEvent>(state) {

    private var mRootCommentId: String? = null
    private var mReplyCommentId: String? = null

    /**
     * A push about a comment opens its thread over the page at once.
     */
    fun init(newsId: String, rootCommentId: String?, replyCommentId: String?) {
        if (CurrentState.newsId != null) return
        mRootCommentId = rootCommentId
        mReplyCommentId = replyCommentId
        modifyState { copy(newsId = NewsId(newsId)) }
        load()
        // Whether its comments take reactions, for the comments' screen.
        viewModelScope.launch { getNewsFeatures(NewsId(newsId)) }
        if (rootCommentId != null) openComments(CommentsOpenMode.LIST)
    }

    fun load() {
        val id = CurrentState.newsId ?: return
        modifyState { copy(type = NewsViewState.Type.LOADING_NEWS) }
        viewModelScope.launch {
            when (val result = newsGateway.getNewsUrl(id)) {
                is ApiResult.Success -> {
                    modifyState {
                        copy(
                            url = result.data.url,
                            type = NewsViewState.Type.LOADING_LINK,
                            expirationTime = result.data.expirationDate?.let(ZonedDateTimeUtils::parseZonedDateTime),
                        )
                    }
                    event(NewsViewEvent.LoadPage(result.data.url))
                }
                is ApiResult.Error -> modifyState {
                    copy(
                        type = if (result.errorType == ApiResult.ErrorType.NoInternet) NewsViewState.Type.NO_CONNECTION
                        else NewsViewState.Type.SERVER_ERROR
                    )
                }
            }
        }
    }

    fun onPageLoaded() {
        modifyState { copy(type = NewsViewState.Type.CONTENT) }
    }

    /**
     * A page whose address has expired meanwhile is opened at a new one.
     */
    fun onResume() {
        if (CurrentState.url != null && isExpiredNewsUrl(CurrentState.expirationTime)) load()
    }

    fun openComments(mode: CommentsOpenMode) {
        val id = CurrentState.newsId ?: return
        eventsLogger.event(eventsFactory.createCommentsOpenedEvent(id))
        navigator.openComments(commentsSourceFactory.get(id.value, mode, mRootCommentId, mReplyCommentId))
        mRootCommentId = null
        mReplyCommentId = null
    }

    fun openLink(url: String) {
        viewModelScope.launch {
            if (linkHandler.ensureInnerLink(url)) linkHandler.handle(url, false) else navigator.openInBrowser(url)
        }
    }

    fun downloadFile(url: String, name: String?) {
        downloadFile.invoke(url, name)
            .onEach { state ->
                if (state is DownloadState.Error) event(NewsViewEvent.ShowDownloadError(state.errorType))
            }
            .catch { }
            .launchIn(viewModelScope)
    }

    /**
     * Leaving the page asks for its counters anew, for the feed it goes back to.
     */
    fun back() {
        val id = CurrentState.newsId
        if (id != null) {
            viewModelScope.launch { withContext(NonCancellable) { newsRepository.updateNews(id) } }
        }
        navigator.back()
    }
}
