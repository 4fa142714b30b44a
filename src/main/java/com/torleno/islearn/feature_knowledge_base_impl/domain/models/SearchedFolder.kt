/*
 * Immutable folder search hit holding its id, display text, icon, breadcrumb path and optional
 * highlight strings keyed by highlight type.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.models

data class SearchedFolder(
    val id: FolderId,
    val name: String,
    val breadCrumbs: List<BreadCrumb>,
    val subtitle: String,
    val description: String,
    val icon: FolderIcon,
    val searchHighlights: Map<SearchHighlightType, String>?
)
