/*
 * Declares how one chapter item becomes learning-path row data; the caller supplies whether the
 * item is its chapter's last.
 */
package com.torleno.islearn.contentinfo.presentation.learningPath

import com.torleno.islearn.contentinfo.ui.learningPath.StructureChapterItem
import com.torleno.islearn.corecontent.domain.courses.CourseItem

/**
 * Map [CourseItem.ChapterItem] to [StructureChapterItem.Data]
 */
interface IChapterItemMapper {
    fun map(chapterItem: CourseItem.ChapterItem, isLastInChapter: Boolean): StructureChapterItem.Data
}
