package com.torleno.islearn.feature_news_and_banners_impl.data

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapterItem
import com.torleno.islearn.feature_news_and_banners_impl.domain.models.Banner
import com.torleno.islearn.feature_news_and_banners_impl.domain.models.News

/**
 * A row of the news feed: the banners' carousel on top, then the news.
 */
sealed class Item(type: Int) : BaseAdapterItem(type) {

    data class BannersItem(val banners: List<Banner>) : Item(BANNERS)

    data class NewsItem(val news: News) : Item(NEWS)

    companion object {
        const val BANNERS = 0
        const val NEWS = 1
    }
}
