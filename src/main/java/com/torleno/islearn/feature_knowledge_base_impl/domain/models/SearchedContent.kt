package com.torleno.islearn.feature_knowledge_base_impl.domain.models

/** What a knowledge base search found. */
data class SearchedContent(
    val materials: List<SearchedMaterial>,
    val folders: List<SearchedFolder>,
    val workspace: List<Workspace>,
)
