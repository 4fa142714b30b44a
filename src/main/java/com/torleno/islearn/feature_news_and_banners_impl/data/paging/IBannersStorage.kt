package com.torleno.islearn.feature_news_and_banners_impl.data.paging

import com.torleno.islearn.feature_news_and_banners_impl.domain.models.Banner

/**
 * The banners kept on the device, in the portal's order.
 */
interface IBannersStorage {
    fun getBanners(): List<Banner>

    fun replace(banners: List<Banner>)

    fun clear()
}
