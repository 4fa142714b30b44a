/*
 * Tallies the local loading states of the chapter items under one parent on the IO context. It
 * reports how many are downloaded, how many count as downloadable and how many failed.
 */
package com.torleno.islearn.corecontent.domain.downloads

import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetDownloadedChildCountReportUseCase @Inject constructor(
    private val contentStorage: ILocalContentStorage,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    suspend operator fun invoke(parentId: Long): DownloadChildCountReport = withContext(
        coroutineContextProvider.io
    ) {
        var downloadedCount = 0
        var downloadableCount = 0
        var failedCount = 0

        // Each item costs one state lookup, and an empty list yields zeros. States not listed
        // below go to the else branch, are skipped, and count toward none of the totals.
        contentStorage.getChapterItemIds(parentId).forEach { itemId ->
            when (contentStorage.getContentItemLoadingState(itemId)) {
                // A downloaded item also counts as downloadable, so downloadedCount never exceeds
                // downloadableCount; for example, DOWNLOADED, FAILED and IDLE give 1, 3 and 1.
                LoadingState.DOWNLOADED -> {
                    downloadedCount++
                    downloadableCount++
                }

                LoadingState.DOWNLOADING,
                LoadingState.IDLE,
                LoadingState.QUEUED,
                LoadingState.PARTIALLY_DOWNLOADED -> {
                    downloadableCount++
                }

                // A failed item stays downloadable and is also counted as failed.
                LoadingState.FAILED -> {
                    downloadableCount++
                    failedCount++
                }

                else -> Unit
            }
        }

        DownloadChildCountReport(
            downloadedCount,
            downloadableCount,
            failedCount,
        )
    }
}
