package com.torleno.islearn.feature_knowledge_base_impl.domain.models

/** The knowledge base's main page: workspaces, bookmarks and recently viewed materials. */
data class StartContent(
    val workspaces: List<Workspace> = emptyList(),
    val bookmarks: List<KbContent> = emptyList(),
    val recentMaterials: List<RecentMaterial> = emptyList(),
)
