/*
 * Fetches the list of workspaces the knowledge base offers, as JSON in an ApiResult.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.gateway

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_knowledge_base_impl.data.json.WorkspacesListJson

interface IWorkspacesGateway {
    suspend fun getWorkspaces(): ApiResult<WorkspacesListJson>
}
