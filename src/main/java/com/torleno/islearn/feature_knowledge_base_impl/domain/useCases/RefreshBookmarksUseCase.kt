/*
 * Runs the bookmark refresh on the io context. The gateway's response goes through the JSON
 * mapper, the mapped list is written to the bookmarks repository, and its size is returned inside
 * the ApiResult. AddBookmarkUseCase and RemoveBookmarkUseCase both receive this use case through
 * their factories.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.useCases

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_knowledge_base_impl.domain.JsonDataMapper
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway.IBookmarksGateway
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IUpdateBookmarksRepository
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Fetches the user's bookmarks and keeps them; gives how many there are.
 */
class RefreshBookmarksUseCase @Inject constructor(
    private val gateway: IBookmarksGateway,
    private val mapper: JsonDataMapper,
    private val repository: IUpdateBookmarksRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    suspend operator fun invoke(): ApiResult<Int> = withContext(coroutineContextProvider.io) {
        gateway.getBookmarks().map { mapper.map(it) }.map { bookmarks ->
            repository.updateBookmarks(bookmarks)
            // The count is taken from the same list that was just stored, so three kept bookmarks
            // give 3.
            bookmarks.size
        }
    }
}
