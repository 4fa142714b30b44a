package com.torleno.islearn.corecontent.domain.refresh

import com.torleno.islearn.corecontent.domain.progress.ChapterProgressStatus
import com.torleno.islearn.corecontent.repository.content.training.ParsedTrainingSession

/**
 * A chapter of a learning path as the server sends it. Dates are ISO 8601 strings.
 */
data class ParsedChapter(
    val id: Long,
    val available: Boolean,
    val title: String?,
    val description: String?,
    val duration: Int,
    val spentTime: Int,
    val orderNumber: Int?,
    val progress: ChapterProgressStatus?,
    val dueDate: String?,
    val unlockDate: String?,
    val lockAfterDueDate: Boolean?,
    val isBuiltIn: Boolean?,
    val items: List<ParsedChapterItem>,
)

/**
 * hasUpdates is false for an item the server only lists, without its details.
 */
data class ParsedChapterItem(
    val content: ParsedChapterItemContent,
    val hasUpdates: Boolean,
    val isAvailable: Boolean,
    val isRestrictedByCommerce: Boolean,
    val orderNumber: Int,
    val briefDescription: String?,
    val isOptional: Boolean,
)

sealed interface ParsedChapterItemContent {
    data class ContentItem(val contentId: Long) : ParsedChapterItemContent
    data class Training(val training: ParsedTraining, val title: String) : ParsedChapterItemContent
}

data class ParsedTraining(
    val id: String,
    val registrationId: String?,
    val typeId: String?,
    val session: ParsedTrainingSession?,
)
