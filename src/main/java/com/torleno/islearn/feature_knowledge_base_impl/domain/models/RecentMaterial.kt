/*
 * Describes a material paired with its last access time, without the folder, breadcrumb, bookmark
 * or sharing fields that KbContent.Material carries.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.models

import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.MaterialDownloadingState
import org.threeten.bp.ZonedDateTime

data class RecentMaterial(
    val id: MaterialId,
    val name: String,
    val lastAccessAt: ZonedDateTime,
    val size: Long,
    val type: MaterialType,
    val downloadingState: MaterialDownloadingState,
    val thumbnailUrl: String?
)
