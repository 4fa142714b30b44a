/*
 * Models a knowledge-base entry as a closed choice between a folder and a material, both carrying
 * the same shared fields for name, update time, share link, description, parent folder,
 * breadcrumbs, ordering index and bookmark state.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.models

import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.MaterialDownloadingState
import org.threeten.bp.ZonedDateTime

/**
 * Being sealed, a when over KbContent needs only Folder and Material branches to be exhaustive.
 */
sealed interface KbContent {
    val name: String
    val updatedAt: ZonedDateTime
    val shareLink: String
    val description: String
    val parentFolderId: FolderId
    val breadCrumbs: List<BreadCrumb>
    val sortingIndex: Int
    val bookmarkState: BookmarkState

    data class Folder(
        val id: FolderId,
        val icon: FolderIcon,
        override val updatedAt: ZonedDateTime,
        override val parentFolderId: FolderId,
        override val name: String,
        override val shareLink: String,
        override val description: String,
        override val breadCrumbs: List<BreadCrumb>,
        override val bookmarkState: BookmarkState,
        override val sortingIndex: Int
    ) : KbContent

    /**
     * Unlike Folder, carries size, type, downloading state and a nullable thumbnail and feedback,
     * so callers must handle their absence.
     */
    data class Material(
        val id: MaterialId,
        val size: Long,
        val type: MaterialType,
        val downloadingState: MaterialDownloadingState,
        val thumbnailUrl: String?,
        val feedback: FeedbackData?,
        override val updatedAt: ZonedDateTime,
        override val description: String,
        override val name: String,
        override val parentFolderId: FolderId,
        override val shareLink: String,
        override val breadCrumbs: List<BreadCrumb>,
        override val bookmarkState: BookmarkState,
        override val sortingIndex: Int
    ) : KbContent
}
