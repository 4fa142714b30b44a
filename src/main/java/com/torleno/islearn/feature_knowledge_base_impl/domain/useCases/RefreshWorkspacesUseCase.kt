/*
 * Refreshes the workspace list on the io context. The gateway's response is mapped by the JSON
 * mapper, and the mapped result is returned to the caller unchanged.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.useCases

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_knowledge_base_impl.domain.JsonDataMapper
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway.IWorkspacesGateway
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IUpdateWorkspacesRepository
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.Workspace
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Fetches the workspaces the user may see and keeps them in place of those kept before.
 */
class RefreshWorkspacesUseCase @Inject constructor(
    private val gateway: IWorkspacesGateway,
    private val mapper: JsonDataMapper,
    private val repository: IUpdateWorkspacesRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    suspend operator fun invoke(): ApiResult<List<Workspace>> = withContext(coroutineContextProvider.io) {
        // also stores without changing the result. Only a Success reaches the repository, so a
        // failed request leaves the workspaces kept before untouched and just returns the error.
        gateway.getWorkspaces().map { mapper.map(it) }.also { result ->
            if (result is ApiResult.Success) repository.updateWorkspaces(result.data)
        }
    }
}
