/*
 * Streams the stored items that have an offline copy or one under way, filtering each list the
 * local storage emits.
 */
package com.torleno.islearn.content_list_impl.domain.downloads

import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.coredomain.model.consts.LoadingState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The learner's items that have an offline copy, or are getting one.
 */
class GetDownloadedContentFlowUseCase @Inject constructor(
    private val contentStorage: ILocalContentStorage,
) {
    /**
     * Items in states such as IDLE drop out on the next emission.
     */
    operator fun invoke(): Flow<List<UserContentItem>> = contentStorage.getContentItemsFlow()
        .map { items -> items.filter { it.loadingState in DOWNLOADED_STATES } }

    private companion object {
        /**
         * FAILED and PARTIALLY_DOWNLOADED count as downloaded, so an item stays in this list after
         * a failed or incomplete download.
         */
        val DOWNLOADED_STATES = setOf(
            LoadingState.DOWNLOADED,
            LoadingState.DOWNLOADING,
            LoadingState.QUEUED,
            LoadingState.FAILED,
            LoadingState.PARTIALLY_DOWNLOADED,
        )
    }
}
