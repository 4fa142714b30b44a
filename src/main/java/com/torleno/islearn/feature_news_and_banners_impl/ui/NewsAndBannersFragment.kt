/*
 * Shows the news tab's feed. PagingData from the view model goes into NewsAndBannersAdapter. The
 * adapter's load states and current items go back to the view model, which derives NewsListState
 * from them, and that state drives the loading, error and empty overlays and the new-news badge.
 * View model events either reload the feed from the top or replace a single news row. The banner
 * position and last-page flag live in the view model's state, so the carousel row can be rebuilt
 * without losing its place.
 */
package com.torleno.islearn.feature_news_and_banners_impl.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torleno.islearn.core_ui_kit.fragments.EmptyScreenView
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.feature_news_and_banners_impl.R
import com.torleno.islearn.feature_news_and_banners_impl.di.INewsAndBannersComponent
import com.torleno.islearn.feature_news_and_banners_impl.presentation.NewsAndBannersViewModel
import com.torleno.islearn.feature_news_and_banners_impl.presentation.NewsListEvent
import com.torleno.islearn.feature_news_and_banners_impl.presentation.NewsListState
import com.torleno.islearn.feature_news_and_banners_impl.presentation.NewsListType
import com.torleno.islearn.feature_news_and_banners_impl.ui.view.NewsBadgeAnimator
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The news feed of the main menu's news tab: the banners' carousel and the news, newest first, a
 * page at a time. A note on top tells of newer news on the portal.
 */
class NewsAndBannersFragment : BaseFragment(R.layout.fragment_news_and_banners) {

    private val mViewModel: NewsAndBannersViewModel by viewModels { INewsAndBannersComponent.get().viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.newsAndBanners)
        val refresher = view.findViewById<SwipeRefreshLayout>(R.id.refresher)
        val errorGroup = view.findViewById<EmptyScreenView>(R.id.errorGroup)
        val newNews = view.findViewById<View>(R.id.fab)
        // The two lambdas read CurrentState at each call, not once here, so they always see the
        // latest banner position and last-page flag.
        val adapter = NewsAndBannersAdapter(
            imageLoader = GlideImageLoader.fromContext(requireContext()),
            lifecycleOwner = viewLifecycleOwner,
            onBannerClicked = mViewModel::onBannerClicked,
            onNewsClicked = mViewModel::onNewsClicked,
            getSavedBannerPosition = { mViewModel.CurrentState.bannerPosition },
            isLastPage = { mViewModel.CurrentState.isLastPage },
            onUserScrolledFrom = mViewModel::onBannerScrolled,
        )
        list.layoutManager = LinearLayoutManager(requireContext())
        // The list gets the concatenated adapter, so the footer shows after the last page and its
        // retry re-runs a failed load.
        list.adapter = adapter.withLoadStateFooter(NewsAndBannersLoadStateAdapter(adapter::retry))
        refresher.setOnRefreshListener { adapter.refresh() }
        val badgeAnimator = NewsBadgeAnimator(newNews).apply { setScrollListener(list) }
        newNews.setOnClickListener { mViewModel.onNewNewsClicked() }

        // collectLatest drops a submitData still in progress when a newer PagingData arrives.
        // Because the scope belongs to the view lifecycle, collection stops when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { mViewModel.pagingData.collectLatest(adapter::submitData) }
        // The spinner shows only while the mediator refreshes a non-empty list, so an empty list's
        // first load does not show it. Every load-state change also passes the current items to
        // the view model.
        adapter.loadStateFlow.onEachWithViewLifecycle { loadStates ->
            refresher.isRefreshing = loadStates.mediator?.refresh is LoadState.Loading && adapter.itemCount > 0
            mViewModel.onLoadStates(loadStates, adapter.snapshot().items)
        }
        mViewModel.state.render(NewsListState::hasNewNews, badgeAnimator::setShowing)
        // INIT is in ERROR_TYPES, so the error group also carries the first-load spinner. The
        // retry actions reload the adapter from the first page.
        mViewModel.state.render(NewsListState::type) { type ->
            val isEmptyImageEnabled = mViewModel.isEmptyListImageEnabled
            errorGroup.isVisible = type in ERROR_TYPES
            view.findViewById<View>(R.id.emptyListLayout).isVisible = type == NewsListType.EMPTY
            view.findViewById<View>(R.id.emptyListImage).isVisible = isEmptyImageEnabled
            view.findViewById<View>(R.id.onlyBannerInfo).isVisible = type == NewsListType.ONLY_BANNERS
            when (type) {
                NewsListType.INIT -> errorGroup.setLoadingState()
                NewsListType.NO_INTERNET -> errorGroup.setNoInternetState(isEmptyImageEnabled, adapter::refresh)
                NewsListType.SERVER_CONNECTION_ERROR -> errorGroup.setServerErrorState(isEmptyImageEnabled, adapter::refresh)
                else -> Unit
            }
        }
        mViewModel.event.viewObserveWith { event ->
            when (event) {
                // Scrolling to the top after the reload puts the newest news in view.
                NewsListEvent.Refresh -> {
                    adapter.refresh()
                    list.scrollToPosition(0)
                }
                is NewsListEvent.UpdateNewsItem -> adapter.updateNewsItem(event.news)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mViewModel.onResume()
    }

    companion object {
        /**
         * The types for which the error group is visible instead of the list.
         */
        private val ERROR_TYPES = setOf(NewsListType.INIT, NewsListType.NO_INTERNET, NewsListType.SERVER_CONNECTION_ERROR)

        fun newInstance() = NewsAndBannersFragment()
    }
}
