/*
 * Fetches one folder's content by its FolderId, which is the server's id string unchanged, as an
 * ApiResult of the JSON.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_knowledge_base_impl.data.json.FolderContentJson
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderId

interface IFolderContentGateway {
    suspend fun getFolderContent(id: FolderId): ApiResult<FolderContentJson>
}
