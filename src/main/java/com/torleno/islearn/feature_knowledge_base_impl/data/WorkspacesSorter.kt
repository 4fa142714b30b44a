package com.torleno.islearn.feature_knowledge_base_impl.data

import com.torleno.islearn.feature_knowledge_base_impl.domain.models.Workspace
import javax.inject.Inject

/**
 * Workspaces in the order of their titles, as the user reads them.
 */
internal class WorkspacesSorter @Inject constructor() {
    fun sort(workspaces: List<Workspace>): List<Workspace> =
        workspaces.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.title })
}
