package com.torleno.islearn.feature_news_and_banners_impl.data.paging.mediator

import com.torleno.islearn.feature_news_and_banners_impl.data.storages.NewsListSettings
import javax.inject.Inject

/**
 * Keeps the version of the news list the device's pages belong to.
 */
class NewsListVersionUpdater @Inject constructor(
    private val settings: NewsListSettings,
) {

    /**
     * Whether [version] is another than the pages read before belong to.
     */
    suspend fun isChanged(version: String): Boolean = settings.getListVersion().let { it != null && it != version }

    suspend fun update(version: String) = settings.setListVersion(version)
}
