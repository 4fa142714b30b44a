/*
 * Refreshes one folder on the io context with two requests made one after the other. First it gets
 * the folder's own details through RefreshContentInfoUseCase, then its content through the folder
 * gateway and the JSON mapper. The outcome of the details decides what happens next: either the
 * mapped content is written to the repository and returned, or an HTTP-style client error is
 * returned in its place.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.useCases

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_knowledge_base_impl.domain.JsonDataMapper
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway.IFolderContentGateway
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IUpdateFolderContentRepository
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderContent
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderId
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Fetches a folder's details (its name, path and share link) and its content, and keeps both.
 */
class RefreshFolderContentUseCase @Inject constructor(
    private val gateway: IFolderContentGateway,
    private val mapper: JsonDataMapper,
    private val repository: IUpdateFolderContentRepository,
    private val refreshContentInfo: RefreshContentInfoUseCase,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    suspend operator fun invoke(id: FolderId): ApiResult<FolderContent> = withContext(coroutineContextProvider.io) {
        val info = refreshContentInfo(id)
        gateway.getFolderContent(id).map { mapper.map(id, it) }.then { content ->
            // The folder's own details failing does not hide its content, unless it is gone.
            when (info) {
                // The codes 404 and 403 match the ones asMaterialError turns into NOT_FOUND and
                // NO_ACCESS, so a caller that reads this as a material result sees the details'
                // error again. In that case the fetched content is neither stored nor returned.
                GetMaterialResult.Error.NOT_FOUND -> ApiResult.Error(ApiResult.ErrorType.ClientError(HTTP_NOT_FOUND))
                GetMaterialResult.Error.NO_ACCESS -> ApiResult.Error(ApiResult.ErrorType.ClientError(HTTP_FORBIDDEN))
                else -> {
                    repository.updateFolderContent(content)
                    ApiResult.Success(content)
                }
            }
        }
    }

    private companion object {
        const val HTTP_FORBIDDEN = 403
        const val HTTP_NOT_FOUND = 404
    }
}
