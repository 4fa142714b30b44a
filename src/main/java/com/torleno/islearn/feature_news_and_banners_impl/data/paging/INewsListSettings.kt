package com.torleno.islearn.feature_news_and_banners_impl.data.paging

import kotlinx.coroutines.flow.Flow
import org.threeten.bp.ZonedDateTime

/**
 * How the feed is read page by page, and what the device last got of it.
 */
interface INewsListSettings {
    val pageSize: Int

    val prefetchDistance: Int

    /**
     * The last page the device holds.
     */
    suspend fun getLastLoadedPage(): Int

    suspend fun setLastLoadedPage(page: Int)

    suspend fun getListVersion(): String?

    suspend fun setListVersion(version: String)

    /**
     * The newest news the user has had in the feed; later news are unread.
     */
    val lastPublicationDate: Flow<ZonedDateTime?>

    suspend fun setLastPublicationDate(date: ZonedDateTime)

    suspend fun clear()
}
