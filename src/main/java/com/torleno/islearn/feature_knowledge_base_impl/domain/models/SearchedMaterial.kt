/*
 * Immutable material search hit carrying its size, type, breadcrumb path, optional thumbnail URL
 * and optional highlight strings keyed by type.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.models

data class SearchedMaterial(
    val id: MaterialId,
    val name: String,
    val size: Long,
    val type: MaterialType,
    val breadCrumbs: List<BreadCrumb>,
    val thumbnailUrl: String?,
    val searchHighlights: Map<SearchHighlightType, String>?
)
