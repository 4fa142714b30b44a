/*
 * Removes a bookmark through the gateway and reloads the bookmark list via RefreshBookmarksUseCase
 * only when that removal does not fail.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.useCases

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway.IBookmarksGateway

import javax.inject.Inject

class RemoveBookmarkUseCase @Inject constructor(
    private val gateway: IBookmarksGateway,
    private val refreshBookmarks: RefreshBookmarksUseCase
) {
    suspend operator fun invoke(id: String): ApiResult<Unit> {
        val removeResult = gateway.removeBookmark(id)
        if (removeResult is ApiResult.Error) {
            return removeResult
        }
        // Reached only after the removal succeeded, so a failed removal leaves the list as it was.
        refreshBookmarks()
        return ApiResult.Success(Unit)
    }
}
