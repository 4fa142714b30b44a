/*
 * Runs deletions on the io dispatcher, calling IDownloader once per id with an ItemKey of type
 * CONTENT and a null lpId.
 */
package com.torleno.islearn.content_list_impl.domain.downloads

import com.torleno.islearn.coredomain.model.ItemKey
import com.torleno.islearn.coredomain.model.ItemType
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_downloader_api.IDownloader
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Deletes the offline copies of the given items.
 */
class DeleteAllUseCase @Inject constructor(
    private val downloader: IDownloader,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val analyticsLogger: IAnalyticsLogger,
) {
    suspend operator fun invoke(contentIds: Set<Long>) = withContext(coroutineContextProvider.io) {
        contentIds.forEach { contentId ->
            try {
                downloader.deleteDownloaded(ItemKey(type = ItemType.CONTENT, itemId = contentId, lpId = null))
            } catch (e: Exception) {
                analyticsLogger.log(e)
            }
        }
    }
}
