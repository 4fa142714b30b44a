package com.torleno.islearn.search.domain.usecases


import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Removes from the device a course the portal took away from the user.
 */
class DeleteContentItemUseCase @Inject constructor(
    private val contentRepository: IContentRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    suspend operator fun invoke(contentId: Long) = withContext(coroutineContextProvider.io) { contentRepository.deleteContentItem(contentId) }
}
