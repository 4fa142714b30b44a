/*
 * Adds a bookmark on the portal, then reloads the bookmarks through RefreshBookmarksUseCase.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.useCases

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway.IBookmarksGateway
import javax.inject.Inject

class AddBookmarkUseCase @Inject constructor(
    private val gateway: IBookmarksGateway,
    private val refreshBookmarks: RefreshBookmarksUseCase,
) {
    /**
     * The bookmarks are fetched again once the portal took the new one.
     */
    suspend operator fun invoke(id: String): ApiResult<Unit> {
        val addResult = gateway.addBookmark(id)
        // On failure the gateway's error is returned as it is and nothing is refreshed; the
        // refresh's result is not checked.
        if (addResult is ApiResult.Error) return addResult
        refreshBookmarks()
        return ApiResult.Success(Unit)
    }
}
