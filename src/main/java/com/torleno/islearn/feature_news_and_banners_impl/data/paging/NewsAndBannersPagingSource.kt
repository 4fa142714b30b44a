package com.torleno.islearn.feature_news_and_banners_impl.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.torleno.islearn.feature_news_and_banners_impl.data.Item

/**
 * The feed as the device holds it, a stored page at a time: the banners' carousel heads the first.
 * A change of the stored pages makes the pager read them anew.
 */
class NewsAndBannersPagingSource(
    private val newsStorage: INewsStorage,
    private val bannerStorage: IBannersStorage,
    @Suppress("unused") private val dataMapper: NewsDateMapper,
    @Suppress("unused") private val settings: INewsListSettings,
) : PagingSource<Int, Item>() {

    private val mOnChange: () -> Unit = { invalidate() }

    init {
        newsStorage.addOnChangeListener(mOnChange)
        registerInvalidatedCallback { newsStorage.removeOnChangeListener(mOnChange) }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Item> {
        val page = params.key ?: FIRST_PAGE
        val banners = if (page == FIRST_PAGE) bannerStorage.getBanners() else emptyList()
        val items = listOfNotNull(banners.takeIf { it.isNotEmpty() }?.let(Item::BannersItem)) +
            newsStorage.getPage(page).map(Item::NewsItem)
        return LoadResult.Page(
            data = items,
            prevKey = (page - 1).takeIf { it >= FIRST_PAGE },
            nextKey = (page + 1).takeIf { newsStorage.hasPage(it) },
        )
    }

    override fun getRefreshKey(state: PagingState<Int, Item>): Int? = null

    private companion object {
        const val FIRST_PAGE = 0
    }
}
