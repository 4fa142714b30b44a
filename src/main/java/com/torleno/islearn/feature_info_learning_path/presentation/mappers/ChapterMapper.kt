/*
 * Builds a chapter's header row for the learning path structure. Title, description and expansion
 * come from the chapter, and the open and download flags from the path item. The subtitle comes
 * from the chapter's status combined with the date restrictions that the restrictions mapper
 * derives from the chapter.
 */
package com.torleno.islearn.feature_info_learning_path.presentation.mappers

import com.torleno.islearn.corecontent.domain.courses.CourseItem
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.feature_info_learning_path.R
import com.torleno.islearn.feature_info_learning_path.domain.LearningPathItem
import com.torleno.islearn.feature_info_learning_path.presentation.ChapterRestrictions
import com.torleno.islearn.feature_info_learning_path.presentation.ChapterRestrictionsMapper
import com.torleno.islearn.feature_info_learning_path.presentation.ChapterSubtitle
import com.torleno.islearn.feature_info_learning_path.ui.structure.adapter.StructureChapter
import javax.inject.Inject

/**
 * A chapter's header: a completed chapter says so, a locked one shows when it opens (or its lock),
 * any other its date restriction.
 */
class ChapterMapper @Inject constructor(
    private val restrictionsMapper: ChapterRestrictionsMapper,
) {
    /**
     * isFirstChapter marks the header that opens the whole structure.
     */
    fun map(chapter: CourseItem.Chapter, isFirstChapter: Boolean, chapterItem: LearningPathItem): StructureChapter.Data =
        StructureChapter.Data(
            id = chapter.id,
            title = chapter.title,
            subtitle = createSubtitle(chapter),
            description = chapter.description,
            expanded = chapter.isExpanded,
            isFirstInStructure = isFirstChapter,
            coursesCanBeOpened = chapterItem.coursesCanBeOpened,
            canBeDownloaded = chapterItem.canBeDownloaded,
        )

    private fun createSubtitle(chapter: CourseItem.Chapter): ChapterSubtitle {
        // Restrictions are mapped before the status is looked at, so they are built even for a
        // completed chapter that does not show them.
        val restrictions = restrictionsMapper.map(chapter.dateRestrictions)
        return when {
            chapter.status == ContentStatus.COMPLETE -> ChapterSubtitle.Status(
                R.drawable.ic_chapter_subtitle_passed, CoreResR.string.complete, CoreUiR.color.List_Section_Content,
            )
            // A locked chapter keeps the date of an AvailableAfter or OverdueAfter restriction but
            // swaps in the lock icon. One that must be completed by a date, or has no restriction,
            // shows only the locked text.
            chapter.status == ContentStatus.LOCKED -> when (restrictions) {
                is ChapterRestrictions.AvailableAfter -> ChapterSubtitle.Restrictions(restrictions.copy(customIconRes = R.drawable.ic_chapter_subtitle_locked))
                is ChapterRestrictions.OverdueAfter -> ChapterSubtitle.Restrictions(restrictions.copy(customIconRes = R.drawable.ic_chapter_subtitle_locked))
                is ChapterRestrictions.CompleteUntil, null -> ChapterSubtitle.Status(
                    R.drawable.ic_chapter_subtitle_locked, CoreResR.string.lp_locked, CoreUiR.color.List_Section_Content,
                )
            }
            // A chapter that is neither completed nor locked shows its restriction unchanged, and
            // gets an empty subtitle without one.
            restrictions != null -> ChapterSubtitle.Restrictions(restrictions)
            else -> ChapterSubtitle.Empty
        }
    }
}
