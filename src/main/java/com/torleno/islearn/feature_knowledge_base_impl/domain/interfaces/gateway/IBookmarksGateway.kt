/*
 * Reads the user's bookmarks and adds or removes one by its id; each call answers with an
 * ApiResult, success or error.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_knowledge_base_impl.data.json.BookmarksJson

interface IBookmarksGateway {
    suspend fun getBookmarks(): ApiResult<BookmarksJson>

    suspend fun addBookmark(bookmarkId: String): ApiResult<Unit>

    suspend fun removeBookmark(bookmarkId: String): ApiResult<Unit>
}
