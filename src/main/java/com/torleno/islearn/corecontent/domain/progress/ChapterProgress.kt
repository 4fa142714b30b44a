package com.torleno.islearn.corecontent.domain.progress

data class ChapterProgressStatus(val status: ContentStatus)

/**
 * Progress of one chapter and its items, as the server reports it for a course score.
 */
data class ChapterProgress(
    val chapterId: Long,
    val isAvailable: Boolean,
    val isRestricted: Boolean,
    val progress: ChapterProgressStatus?,
    val itemsProgress: List<ChapterItemProgress>,
)

data class ChapterItemProgress(
    val id: Long,
    val isAvailable: Boolean,
    val isRestricted: Boolean,
    val viewProgress: ViewProgress?,
)
