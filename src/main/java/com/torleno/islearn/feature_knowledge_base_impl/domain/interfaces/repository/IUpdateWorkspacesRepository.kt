/*
 * Writes the workspaces, taking the complete list of Workspace models in one call.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository

import com.torleno.islearn.feature_knowledge_base_impl.domain.models.Workspace

interface IUpdateWorkspacesRepository {
    /** Replaces the stored workspaces. */
    suspend fun updateWorkspaces(workspaces: List<Workspace>)
}
