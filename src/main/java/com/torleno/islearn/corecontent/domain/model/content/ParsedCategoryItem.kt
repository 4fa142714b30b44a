/*
 * Holds one category item as an immutable value: identity, assignment and approval flags, display
 * text and images, timing, status, chapters and optional attachments.
 */
package com.torleno.islearn.corecontent.domain.model.content

import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontent.domain.refresh.ParsedChapter
import com.torleno.islearn.corecontent.repository.homework.AttachmentJson

/**
 * As a data class, equality, hashing and copy cover all nineteen properties. The nullable ones
 * (uid, duration, spentTime, attachments, contentSource and both counts) may be absent.
 */
data class ParsedCategoryItem(
    val id: Long,
    val uid: String?,
    val isAlreadyAssigned: Boolean,
    val needConfirmation: Boolean,
    val waitingForRequestApproving: Boolean,
    val type: ContentItemType,
    val title: String,
    val description: String,
    val duration: Long?,
    val spentTime: Long?,
    val status: ContentStatus,
    val thumbnailUrl: String,
    val coverImageUrl: String,
    val chapters: List<ParsedChapter>,
    val attachments: List<AttachmentJson>?,
    val isProctoringEnabled: Boolean,
    val contentSource: String?,
    val materialCount: Int?,
    val trainingsCount: Int?
)
