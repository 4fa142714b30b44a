/*
 * Immutable workspace record that points to its root folder; searchHighlights defaults to null, so
 * callers outside search can omit it.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.models

data class Workspace(
    val id: WorkspaceId,
    val title: String,
    val description: String,
    val settings: WorkspaceDesignSettings,
    val materialCount: Int,
    val rootFolderId: FolderId,
    val searchHighlights: Map<SearchHighlightType, String>? = null
)
