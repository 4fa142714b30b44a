package com.torleno.islearn.corecontent.domain

import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The stored item a screen opens: synced from the portal first when asked (a screen opened from a
 * push), else as stored; null when there is none.
 */
class OpenContentUseCase @Inject constructor(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val syncContent: ISyncContentUseCase,
    private val contentRepository: IContentRepository,
) {
    suspend operator fun invoke(info: ContentLaunchInfo): UserContentItem? = withContext(coroutineContextProvider.io) {
        if (info.needToSync) {
            suspendCancellableCoroutine { continuation ->
                syncContent(info.contentId, info.courseId, info.fromCatalog) { item ->
                    if (continuation.isActive) continuation.resume(item)
                }
            }
        } else {
            contentRepository.getContentItem(info.contentId, info.courseId)
        }
    }
}
